@file:JvmName("Level12ActivityKt")

package com.norvelin.android.level.from11to20

/**
 * A private top-level constant, so only code in this file can read it.
 */
private const val KEY_UNLOCK_13 = "UNLOCK13"
