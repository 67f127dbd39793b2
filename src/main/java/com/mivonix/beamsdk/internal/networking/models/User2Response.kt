package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The favorite nonprofit stored for a partner's user, in the keys of [User2Request].
 */
data class User2Response(
    @SerializedName("partner_user_id")
    val user: String? = null,
    @SerializedName("nonprofit")
    val nonprofit: Int? = null
)
