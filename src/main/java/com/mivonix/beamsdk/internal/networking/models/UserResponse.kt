package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The backend's id for a registered user, sent under the key "user".
 */
data class UserResponse(
    @SerializedName("user")
    val userId: String
)
