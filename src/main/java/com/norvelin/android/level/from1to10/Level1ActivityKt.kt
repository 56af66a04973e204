package com.norvelin.android.level.from1to10

/**
 * Private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_2: String = "UNLOCK2"
