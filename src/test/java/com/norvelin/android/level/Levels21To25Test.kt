/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from21to30.Level21Activity
import com.norvelin.android.level.from21to30.Level22Activity
import com.norvelin.android.level.from21to30.Level23Activity
import com.norvelin.android.level.from21to30.Level24Activity
import com.norvelin.android.level.from21to30.Level25Activity
import com.norvelin.android.level.from21to30.Level26Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels21To25Test {
    @Test
    fun level21WinOpensLevel22() = winAndOpenNext(Level21Activity::class.java, Level22Activity::class.java)

    @Test
    fun level22WinOpensLevel23() = winAndOpenNext(Level22Activity::class.java, Level23Activity::class.java)

    @Test
    fun level23WinOpensLevel24() = winAndOpenNext(Level23Activity::class.java, Level24Activity::class.java)

    @Test
    fun level24WinOpensLevel25() = winAndOpenNext(Level24Activity::class.java, Level25Activity::class.java)

    /**
     * The key is taken from the next class's simple name, so winning level 25 must store UNLOCK26
     * before the next button can be checked.
     */
    @Test
    fun level25WinOpensLevel26() = winAndOpenNext(Level25Activity::class.java, Level26Activity::class.java)
}
