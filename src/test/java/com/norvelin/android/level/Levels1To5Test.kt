/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from1to10.Level1Activity
import com.norvelin.android.level.from1to10.Level2Activity
import com.norvelin.android.level.from1to10.Level3Activity
import com.norvelin.android.level.from1to10.Level4Activity
import com.norvelin.android.level.from1to10.Level5Activity
import com.norvelin.android.level.from1to10.Level6Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels1To5Test {
    /**
     * Level 1 needs no stored key to be played. Winning it must store UNLOCK2, which is built from
     * Level2Activity's simple name.
     */
    @Test
    fun level1WinOpensLevel2() = winAndOpenNext(Level1Activity::class.java, Level2Activity::class.java)

    @Test
    fun level2WinOpensLevel3() = winAndOpenNext(Level2Activity::class.java, Level3Activity::class.java)

    @Test
    fun level3WinOpensLevel4() = winAndOpenNext(Level3Activity::class.java, Level4Activity::class.java)

    @Test
    fun level4WinOpensLevel5() = winAndOpenNext(Level4Activity::class.java, Level5Activity::class.java)

    @Test
    fun level5WinOpensLevel6() = winAndOpenNext(Level5Activity::class.java, Level6Activity::class.java)
}
