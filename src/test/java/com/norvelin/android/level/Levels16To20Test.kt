/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from11to20.Level16Activity
import com.norvelin.android.level.from11to20.Level17Activity
import com.norvelin.android.level.from11to20.Level18Activity
import com.norvelin.android.level.from11to20.Level19Activity
import com.norvelin.android.level.from11to20.Level20Activity
import com.norvelin.android.level.from21to30.Level21Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels16To20Test {
    @Test
    fun level16WinOpensLevel17() = winAndOpenNext(Level16Activity::class.java, Level17Activity::class.java)

    @Test
    fun level17WinOpensLevel18() = winAndOpenNext(Level17Activity::class.java, Level18Activity::class.java)

    @Test
    fun level18WinOpensLevel19() = winAndOpenNext(Level18Activity::class.java, Level19Activity::class.java)

    @Test
    fun level19WinOpensLevel20() = winAndOpenNext(Level19Activity::class.java, Level20Activity::class.java)

    /**
     * The step from level 20 crosses into the from21to30 package. The key is taken from the simple
     * name, so it is UNLOCK21 whatever the package.
     */
    @Test
    fun level20WinOpensLevel21() = winAndOpenNext(Level20Activity::class.java, Level21Activity::class.java)
}
