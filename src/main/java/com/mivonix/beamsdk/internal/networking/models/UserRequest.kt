package com.mivonix.beamsdk.internal.networking.models

/**
 * The user details sent when registering a user; every field may be left null.
 */
data class UserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val gender: String? = null,
    val birthdate: String? = null
)
