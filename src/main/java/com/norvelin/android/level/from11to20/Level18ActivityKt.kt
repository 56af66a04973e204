package com.norvelin.android.level.from11to20

/**
 * Holds the text "UNLOCK19"; private, so visible only in this file.
 */
private const val KEY_UNLOCK_19 = "UNLOCK19"
