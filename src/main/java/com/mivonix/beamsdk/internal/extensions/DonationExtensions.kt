package com.mivonix.beamsdk.internal.extensions

import kotlin.math.roundToInt

/** A store's donation share, 0.01 for one percent, as whole percent. */
internal fun convertToPercent(donationPercentage: Double): Int = (donationPercentage * 100).roundToInt()

/** A store's donation amount in currency units, as whole cents. */
internal fun convertToCents(donationAmount: Double): Int = (donationAmount * 100).roundToInt()
