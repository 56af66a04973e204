/*
 * Wins a round of level 30 through winLevel and checks that the win is stored under the FINISH
 * key, not under an UNLOCK key.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from21to30.Level30Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Level30ActivityTest {
    @Test
    fun aWonRoundFinishesTheGame() {
        winLevel(Level30Activity::class.java, "FINISH")
    }
}
