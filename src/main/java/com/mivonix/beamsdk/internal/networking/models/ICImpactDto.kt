/*
 * Holds one impact response as parsed by Gson: an optional last nonprofit, a list of community
 * impact entries, display copy, aggregate and personal impact numbers, an integer favorite
 * nonprofit value, header and call-to-action text, and optional tutorial entries.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each property to its JSON key, so renaming a Kotlin property leaves parsing
 * unchanged but editing a key string does not. Every parameter has a default, so Kotlin emits a
 * no-argument constructor and absent keys keep null, an empty list or Copy().
 */
data class ICImpactDto(
    @SerializedName("last_nonprofit")
    val lastNonprofit: CommunityImpact? = null,

    @SerializedName("community_impact") val communityImpact: List<CommunityImpact> = listOf(),

    @SerializedName("copy")
    val copy: Copy = Copy(),

    @SerializedName("aggregate_impact")
    val aggregateImpact: Double? = null,

    @SerializedName("personal_impact")
    val personalImpact: Double? = null,

    @SerializedName("favorite_nonprofit")
    val favoriteNonprofit: Int? = null,

    @SerializedName("personal_impact_header")
    val personalImpactHeader: String? = null,

    @SerializedName("personal_impact_description")
    val personalImpactDesc: String? = null,

    @SerializedName("personal_impact_cta")
    val personalImpactCta: String? = null,

    @SerializedName("personal_impact_completion")
    val personalImpactCompletionCta: String? = null,

    @SerializedName("personal_impact_image")
    val personalImpactImage: String? = null,

    @SerializedName("cummulative_impact_title")
    val cummulativeImpactTitle: String? = null,

    @SerializedName("cummulative_impact_description")
    val cummulativeImpactDesc: String? = null,

    @SerializedName("cummulative_impact_cta")
    val cummulativeImpactCta: String? = null,

    @SerializedName("community_impact_title")
    val communityImpactListHeader: String? = null,

    @SerializedName("tutorial")
    val tutorial: List<Tutorial>? = null
)
