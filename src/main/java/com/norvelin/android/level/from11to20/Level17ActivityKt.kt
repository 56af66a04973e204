package com.norvelin.android.level.from11to20

/**
 * Holds the text "UNLOCK18"; private, so visible only in this file.
 */
private const val KEY_UNLOCK_18 = "UNLOCK18"
