package com.mivonix.beamsdk.api

import androidx.annotation.ColorInt

//The BeamNonprofitDialogRequest is what clients will need to fill out in order to open a BeamNonprofitDialog.
data class BeamNonprofitDialogRequest(
    //The customer's unique user identifier as recognized by your system. Required for sending receipts and tracking impact.
    val userId: String?,
    //The customer's email address. Required for sending receipts.
    val email: String?,
    //The customer's first name. Required for sending receipts.
    val firstName: String?,
    //The customer's last name. Required for sending receipts.
    val lastName: String?,
    //The store ID as provided by Beam's dashboard. Required to submit analytics events to your store dashboard.
    val storeId: String,
    //The cart total indicates the amount that is being used when calculating the change donation amount.
    val cartTotal: Double,
    //If true, will only display nonprofit dialog for first time users (those that have never donated to any nonprofit through Beam)
    val showFirstTimeUserOnly: Boolean = false,
    //Indicates whether or not the matching gift query param should be passed to Beam's web app when parsing a QR link.
    //If not true, it will default to Beam's matching gifts flag at the time of processing.
    val didUserMatch: Boolean? = null,
    //The custom matching gift amount (if didUserMatch is true), if not sent, will default to Beam's portal flag in the
    //dashboard that indicates the match amount.
    val userMatchAmount: Double? = null,
    //Pass custom color for headers and footers in the Nonprofit Dialog.
    @ColorInt val headerBottomBorderColor: Int? = null,
    //Pass custom color for the progress bar in the Nonprofit Dialog.
    @ColorInt val customProgressBarColor: Int? = null
)
