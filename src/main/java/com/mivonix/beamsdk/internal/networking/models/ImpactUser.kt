package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The user part of an impact response, holding the rules for that user.
 */
data class ImpactUser(
    @SerializedName("rules")
    val rules: Rules? = Rules()
)
