/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from11to20.Level11Activity
import com.norvelin.android.level.from11to20.Level12Activity
import com.norvelin.android.level.from11to20.Level13Activity
import com.norvelin.android.level.from11to20.Level14Activity
import com.norvelin.android.level.from11to20.Level15Activity
import com.norvelin.android.level.from11to20.Level16Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels11To15Test {
    @Test
    fun level11WinOpensLevel12() = winAndOpenNext(Level11Activity::class.java, Level12Activity::class.java)

    @Test
    fun level12WinOpensLevel13() = winAndOpenNext(Level12Activity::class.java, Level13Activity::class.java)

    @Test
    fun level13WinOpensLevel14() = winAndOpenNext(Level13Activity::class.java, Level14Activity::class.java)

    @Test
    fun level14WinOpensLevel15() = winAndOpenNext(Level14Activity::class.java, Level15Activity::class.java)

    /**
     * The unlock key comes from the next class's simple name. Level16Activity loses its Level
     * prefix and Activity suffix, giving UNLOCK16, so level 15 must store that key when won.
     */
    @Test
    fun level15WinOpensLevel16() = winAndOpenNext(Level15Activity::class.java, Level16Activity::class.java)
}
