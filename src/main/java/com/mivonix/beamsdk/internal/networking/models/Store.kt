/*
 * Gson model of a store chain that maps snake_case JSON keys onto properties, including nested
 * donation-type and rules objects.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build this through a no-arg constructor, and keys
 * absent from the JSON keep these defaults.
 */
data class Store(
    @SerializedName("chain_name")
    val chainName: String? = "",
    @SerializedName("logo")
    val logoImage: String? = "",

    @SerializedName("rect_logo")
    val rectLogo: String? = "",

    @SerializedName("chain_donation_type")
    val chainDonationType: ChainDonationType? = ChainDonationType(),

    @SerializedName("match_donation_type")
    val matchDonationType: MatchDonationType? = MatchDonationType(),

    @SerializedName("donation_percentage")
    val donationPercentage: Double? = null,

    @SerializedName("donation_amount")
    val donationAmount: Double? = null,
    @SerializedName("rules")
    val rules: Rules? = Rules(),
) {
}
