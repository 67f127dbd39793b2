package com.mivonix.beamsdk.api

/**
 * The BeamPostPurchaseRequest is what clients will need to fill out in order to initialize a BeamPostPurchaseView.
 */
data class BeamPostPurchaseRequest(
    /**
     * The customer's unique user identifier as recognized by your system. Required for sending receipts and tracking impact.
     */
    val userId: String?,
    /**
     * The iso language that clients want fetched dialog to be presented.
     */
    val isoLanguage: String,
)
