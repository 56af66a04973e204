package com.norvelin.android.level.from21to30

/**
 * Private to this file, so no other file can read it.
 */
private const val KEY_UNLOCK_23 = "UNLOCK23"
