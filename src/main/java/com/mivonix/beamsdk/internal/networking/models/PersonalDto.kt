package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, which gives a no-arg constructor. Absent JSON keys therefore stay
 * null, and callers must handle each field being missing.
 */
data class PersonalDto(
    // Header for personal impact
    @SerializedName("personal_impact_header")
    val personalImpactHeader: String? = null,
    // Call-to-action text for personal impact
    @SerializedName("personal_impact_cta")
    val personalImpactCta: String? = null,
    // Personal impact body text
    @SerializedName("personal_impact_description")
    val personalImpactDesc: String? = null,
    // Image for personal impact
    @SerializedName("personal_impact_image")
    val personalImpactImage: String? = null,
    // The user's favorite nonprofit
    @SerializedName("favorite_nonprofit")
    val favoriteNonprofit: String? = null,
    // A percentage value for personal impact
    @SerializedName("percentage")
    val percentage: Int? = null
)
