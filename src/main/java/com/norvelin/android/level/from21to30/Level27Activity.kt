package com.norvelin.android.level.from21to30

/**
 * Named one level ahead; Level28Activity in turn uses UNLOCK29.
 */
private const val KEY_UNLOCK_28 = "UNLOCK28"
