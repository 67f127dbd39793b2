package com.mivonix.beamsdk.api

/**
 * Describes a customer's order.
 *
 * @param userId id of the customer
 * @param storeId id of the store
 * @param cartTotal the total of customer's order
 * @param didUserMatch whether the customer contributed to the donation
 * @param userMatchAmount optional amount that the customer contributed
 * @param headerBottomBorderColor optional color of the bottom border of the header
 * @param customProgressBarColor optional color of the progress bar
 */
data class BeamTransactionRequest(
    val userId: String,
    val storeId: String,
    val cartTotal: Double,
    val didUserMatch: Boolean? = null,
    val userMatchAmount: Double? = null,
    val headerBottomBorderColor: Int? = null,
    val customProgressBarColor: Int? = null
)
