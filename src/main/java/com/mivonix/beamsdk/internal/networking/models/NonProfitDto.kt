package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * last_nonprofit has no default, so Gson may skip the other defaults and leave absent fields null
 * even though they are declared non-null. Missing lists should not be assumed empty.
 */
data class NonProfitDto(
    @SerializedName("store")
    // The store the nonprofit list is for
    val store: Store = Store(),
    @SerializedName("user_can_match")
    // If the user can do a donation match
    val userCanMatch: Boolean = false,
    @SerializedName("nonprofits")
    // The list of nonprofits
    val nonProfits: List<NonProfit> = emptyList(),
    @SerializedName("chain_donation_type")
    // The chain donation type
    val chainDonationType: ChainDonationType? = null,
    // The last chosen nonprofit for the user
    @SerializedName("last_nonprofit")
    val last_nonprofit: Int?,
    // Promo codes pertaining to the store and user
    @SerializedName("promos")
    val promos: List<PromoDto> = emptyList()
)
