/*
 * Holds one nonprofit's impact record decoded by Gson, with each property bound to a JSON key
 * through SerializedName, as impact_description to impact_desc.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Because nonprofitId has no default, there is no no-arg constructor, so Gson leaves absent keys
 * null or zero instead of using these defaults.
 */
data class CommunityImpact(
    @SerializedName("nonprofit_id")
    val nonprofitId: Int,
    @SerializedName("impact_description")
    val impact_desc: String? = "",
    @SerializedName("impact")
    val impact: ImpactData? = null,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("cause")
    val cause: String? = "",
    @SerializedName("cause_icon")
    val causeIcon: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("website")
    val website: String? = "",
    @SerializedName("badge")
    val badge: String? = "",
    @SerializedName("regions")
    val regions: List<String>? = null,
    @SerializedName("personal_impact")
    val personalImpact: String? = null
)
