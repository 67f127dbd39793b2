/*
 * Describes one kind of match donation, with its identifier, title, description and amount read
 * from JSON.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Absent titles and descriptions default to empty strings rather than null.
 */
data class MatchDonationType(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("donation_amount")
    val donationAmt: Double? = 0.0
)
