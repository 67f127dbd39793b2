/*
 * Gson model of a promotion; the JSON key nonprofitId fills the nonprofit property, and endTime
 * stays an unparsed string.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class PromoDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("nonprofitId")
    val nonprofit: Int?,
    @SerializedName("multiplier")
    val multiplier: Int?,
    @SerializedName("endTime")
    val endTime: String?,
)
