package com.norvelin.android.level.from1to10

/**
 * File-private, so no other file can use this key directly.
 */
private const val KEY_UNLOCK_6 = "UNLOCK6"
