package com.norvelin.android.level.from11to20

/**
 * Private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_21: String = "UNLOCK21"
