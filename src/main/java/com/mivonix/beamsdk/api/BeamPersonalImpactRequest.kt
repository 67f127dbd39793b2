package com.mivonix.beamsdk.api

/**
 * The BeamPersonalImpactRequest is what clients will need to fill out in order to initialize a BeamPersonalImpactView.
 **/

data class BeamPersonalImpactRequest(

    /**
     * The customer's unique user identifier as recognized by your system. Required for fetching user impact data.
     */
    val userId: String = "",

    /**
     * The iso language that clients want fetched dialog to be presented.
     */
    val isoLanguage: String,
)
