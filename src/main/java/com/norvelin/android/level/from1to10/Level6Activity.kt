package com.norvelin.android.level.from1to10

/**
 * This key is private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_7 = "UNLOCK7"
