@file:JvmName("Level14ActivityKt")

package com.norvelin.android.level.from11to20

/**
 * A private top-level constant, so only code in this file can read it.
 */
private const val KEY_UNLOCK_15 = "UNLOCK15"
