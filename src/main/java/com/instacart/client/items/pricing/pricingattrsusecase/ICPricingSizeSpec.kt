/*
 * Pairs a required size text with two optional extra lines, null by default.
 */
package com.instacart.client.items.pricing.pricingattrsusecase

data class ICPricingSizeSpec(
    val size: CharSequence,
    val weightsAndMeasuresExperimentLine1: CharSequence? = null,
    val weightsAndMeasuresExperimentLine2: CharSequence? = null
)
