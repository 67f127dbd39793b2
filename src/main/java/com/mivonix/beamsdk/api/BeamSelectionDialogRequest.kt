package com.mivonix.beamsdk.api

//The BeamSelectionDialogRequest is what clients will need to fill out in order to open a BeamSelectionDialog.
data class BeamSelectionDialogRequest(
    //The customer's unique user identifier as recognized by your system. Required for sending receipts and tracking impact.
    val userId: String,
    //The customer's country code (ISO-3166, two-digit). Required to show the right nonprofits.
    val countryCode: String,
    //The customer's postal code. Required to show the right nonprofits.
    val postalCode: String,
    //The iso language that clients want fetched dialog to be presented.
    val isoLanguage: String,
    //A listener provided to the SDK for callback purposes (success, error).
    val selectionDialogListener: BeamSelectionDialogListener,
)
