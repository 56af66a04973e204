package com.norvelin.android.level.from21to30

/**
 * Named one level ahead; Level30Activity uses FINISH instead.
 */
private const val KEY_UNLOCK_30 = "UNLOCK30"
