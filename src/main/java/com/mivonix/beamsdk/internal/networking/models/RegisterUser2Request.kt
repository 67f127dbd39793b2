package com.mivonix.beamsdk.internal.networking.models

/**
 * Registers a user by the partner's own id; the property name is the wire name.
 */
data class RegisterUser2Request(
    val partner_user_id: String
)
