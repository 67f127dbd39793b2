/*
 * Models a JSON error body as lists of strings grouped under field keys and filled by Gson; three
 * keys arrive in snake_case and are mapped through @SerializedName.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves its list null.
 */
internal data class ApiError(
    val user: List<String>? = null,
    val store: List<String>? = null,
    val nonprofit: List<String>? = null,
    val transaction: List<String>? = null,
    val promo: List<String>? = null,
    val birthdate: List<String>? = null,
    val timestamp: List<String>? = null,
    @SerializedName("nonprofit_position") val nonprofitPosition: List<String>? = null,
    @SerializedName("card_mask") val cardMask: List<String>? = null,
    @SerializedName("bank_mask") val bankMask: List<String>? = null
)
