/*
 * Holds a chain's name and two logo strings parsed by Gson.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "logo" fills logoImage.
 */
data class Chain(
    @SerializedName("name") val name: String? = "",
    @SerializedName("logo") val logoImage: String? = "",
    @SerializedName("rect_logo") val rectLogo: String? = ""
)
