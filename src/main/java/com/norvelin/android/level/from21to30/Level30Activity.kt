package com.norvelin.android.level.from21to30

/**
 * Breaks the UNLOCK-number pattern that levels 26 to 29 use.
 */
private const val KEY_FINISH = "FINISH"
