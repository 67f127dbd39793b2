package com.mivonix.beamsdk.api

/**
 * Describes a customer.
 *
 * @param firstName customer's first name
 * @param lastName customer's last name
 * @param email customer's email address
 * @param mobile customer's mobile number
 * @param gender customer's gender
 * @param birthdate customer's birthdate
 */
data class BeamUserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val gender: String? = null,
    val birthdate: String? = null
)
