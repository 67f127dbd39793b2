/*
 * Request body that Gson serializes with the user sent as partner_user_id alongside nonprofit.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class User2Request(
    @SerializedName("partner_user_id")
    val user: String,

    @SerializedName("nonprofit")
    val nonprofit: Int,
)
