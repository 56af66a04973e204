/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from11to20.Level11Activity
import com.norvelin.android.level.from1to10.Level10Activity
import com.norvelin.android.level.from1to10.Level6Activity
import com.norvelin.android.level.from1to10.Level7Activity
import com.norvelin.android.level.from1to10.Level8Activity
import com.norvelin.android.level.from1to10.Level9Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels6To10Test {
    @Test
    fun level6WinOpensLevel7() = winAndOpenNext(Level6Activity::class.java, Level7Activity::class.java)

    @Test
    fun level7WinOpensLevel8() = winAndOpenNext(Level7Activity::class.java, Level8Activity::class.java)

    @Test
    fun level8WinOpensLevel9() = winAndOpenNext(Level8Activity::class.java, Level9Activity::class.java)

    @Test
    fun level9WinOpensLevel10() = winAndOpenNext(Level9Activity::class.java, Level10Activity::class.java)

    /**
     * The step from level 10 crosses into the from11to20 package. The key is taken from the simple
     * name, so it is UNLOCK11 whatever the package.
     */
    @Test
    fun level10WinOpensLevel11() = winAndOpenNext(Level10Activity::class.java, Level11Activity::class.java)
}
