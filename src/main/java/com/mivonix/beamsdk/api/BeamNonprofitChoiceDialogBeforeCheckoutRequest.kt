/*
 * Dialog settings: user and store IDs, a first-time-only flag defaulting to false, and two
 * optional colors.
 */
package com.mivonix.beamsdk.api

data class BeamNonprofitChoiceDialogBeforeCheckoutRequest(
    val userId: String,
    val storeId: String,
    val showFirstTimeUserOnly: Boolean = false,
    val headerBottomBorderColor: Int? = null,
    val customProgressBarColor: Int? = null
)
