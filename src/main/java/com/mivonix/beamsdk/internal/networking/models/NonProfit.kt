package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Because id has no default, there is no no-arg constructor, so Gson may skip these defaults and
 * leave absent fields null rather than empty. That is why the fields are nullable.
 */
data class NonProfit(
    @SerializedName("id")
    // The nonprofit id
        val id: Int,
    @SerializedName("name")
    // The nonprofit name
        val name: String? = "",
    @SerializedName("cause")
    // The nonprofit's cause
        val causeName: String? = "",
    @SerializedName("badge")
    // The nonprofit's badge
        val badge: String? = "",
    @SerializedName("description")
    // A short description of the nonprofit
        val description: String? = "",
    @SerializedName("image")
    // An image of the nonprofit
        val image: String? = "",
    @SerializedName("impact_description")
    // Text describing the nonprofit's impact
        val impact_desc: String? = "",
    @SerializedName("impact")
    // An impact metric for the nonprofit
        val impact: Impact? = null
)
