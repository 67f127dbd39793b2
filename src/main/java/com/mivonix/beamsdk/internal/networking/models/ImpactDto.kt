/*
 * Groups the nonprofits, chain and user parts of an impact response, defaulting to an empty list
 * and freshly built objects.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class ImpactDto(
    @SerializedName("nonprofits")
    val nonProfits: List<NonProfit> = emptyList(),
    @SerializedName("chain")
    val chain: Chain = Chain(),
    @SerializedName("user")
    val user: ImpactUser? = ImpactUser()
)
