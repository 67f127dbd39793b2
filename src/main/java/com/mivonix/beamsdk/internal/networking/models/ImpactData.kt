/*
 * Holds donation totals and goal progress for one impact result, with Gson mapping the snake_case
 * JSON keys onto these properties.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must still handle null where a zero default exists,
 * because an explicit JSON null replaces it.
 */
data class ImpactData(
    @SerializedName("chain_donated")
    val chainDonated: Double? = 0.0,
    @SerializedName("match_donated")
    val matchDonated: Double? = 0.0,
    @SerializedName("total_donated")
    val totalDonated: Double? = 0.0,
    @SerializedName("target_donation_amount")
    val targetDonationAmt: Long? = 0,
    @SerializedName("percentage")
    val percentage: Int? = null,
    @SerializedName("goal_completion")
    val goalCompletion: Int? = null,
    @SerializedName("impact_cta")
    val impactCta: String? = null,
)
