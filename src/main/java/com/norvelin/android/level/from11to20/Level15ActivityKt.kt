package com.norvelin.android.level.from11to20

/**
 * Holds the text "UNLOCK16"; private, so visible only in this file.
 */
private const val KEY_UNLOCK_16 = "UNLOCK16"
