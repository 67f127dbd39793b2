/*
 * Carries donation amounts and progress values for one impact record, read by Gson from snake_case
 * JSON keys.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Absent amount keys keep 0.0 and absent percentage keys keep null, while an explicit JSON null
 * yields null.
 */
data class Impact(
    @SerializedName("chain_donated")
    val chainDonated: Double? = 0.0,

    @SerializedName("match_donated")
    val matchDonated: Double? = 0.0,

    @SerializedName("total_donated")
    val total_donated: Double? = 0.0,

    @SerializedName("target_donation_amount")
    val target_donation_amt: Double? = 0.0,

    @SerializedName("percentage")
    val percentage: Int? = null,

    @SerializedName("goal_completion")
    val goalCompletion: Int? = null
)
