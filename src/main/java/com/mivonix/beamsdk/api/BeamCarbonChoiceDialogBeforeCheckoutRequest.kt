package com.mivonix.beamsdk.api

/**
 * Inputs for showing the carbon choice dialog before checkout
 */
public data class BeamCarbonChoiceDialogBeforeCheckoutRequest(
    val userId: String,
    val storeId: String,
    val showFirstTimeUserOnly: Boolean = false,
    val customProgressBarColor: Int? = null
)
