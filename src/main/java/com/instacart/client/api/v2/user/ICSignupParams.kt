/*
 * Immutable signup form values; each with-method returns a copy with one field replaced.
 */
package com.instacart.client.api.v2.user

import com.instacart.client.api.v2.account.ICApiCredentials

data class ICSignupParams @JvmOverloads constructor(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val zipCode: String,
    val retailerId: String? = null,
    val apiCredentials: ICApiCredentials = ICApiCredentials.EMPTY,
    val utmParams: Map<String, String> = mapOf()
) {

    fun withApiCredentials(apiCredentials: ICApiCredentials): ICSignupParams {
        return copy(apiCredentials = apiCredentials)
    }

    /**
     * Replaces the whole UTM map rather than merging with existing entries.
     */
    fun withUtmCredentials(utm: Map<String, String>): ICSignupParams {
        return copy(utmParams = utm)
    }
}
