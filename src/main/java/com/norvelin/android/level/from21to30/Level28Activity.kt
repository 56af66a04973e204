package com.norvelin.android.level.from21to30

/**
 * Named one level ahead; Level29Activity in turn uses UNLOCK30.
 */
private const val KEY_UNLOCK_29 = "UNLOCK29"
