package com.norvelin.android.level.from21to30

/**
 * Named one level ahead; Level27Activity in turn uses UNLOCK28.
 */
private const val KEY_UNLOCK_27 = "UNLOCK27"
