/*
 * Pairs the nonprofit list with a chain. The defaults give a no-arg constructor, so absent keys
 * decode as an empty list and Chain().
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class GlobalDto(
    @SerializedName("nonprofits")
    val nonProfits: List<NonProfit> = emptyList(),
    @SerializedName("chain")
    val chain: Chain = Chain(),
)
