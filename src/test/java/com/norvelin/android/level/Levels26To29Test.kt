/*
 * Each test plays one level until it wins through winAndOpenNext, then checks that its next button
 * starts the following level's class.
 */
package com.norvelin.android.level

import com.norvelin.android.level.from21to30.Level26Activity
import com.norvelin.android.level.from21to30.Level27Activity
import com.norvelin.android.level.from21to30.Level28Activity
import com.norvelin.android.level.from21to30.Level29Activity
import com.norvelin.android.level.from21to30.Level30Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Levels26To29Test {
    @Test
    fun level26WinOpensLevel27() = winAndOpenNext(Level26Activity::class.java, Level27Activity::class.java)

    @Test
    fun level27WinOpensLevel28() = winAndOpenNext(Level27Activity::class.java, Level28Activity::class.java)

    @Test
    fun level28WinOpensLevel29() = winAndOpenNext(Level28Activity::class.java, Level29Activity::class.java)

    /**
     * Winning level 29 stores UNLOCK30. Level 30 itself has no next level and is checked in
     * Level30ActivityTest against the FINISH key.
     */
    @Test
    fun level29WinOpensLevel30() = winAndOpenNext(Level29Activity::class.java, Level30Activity::class.java)
}
