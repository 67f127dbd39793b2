/*
 * Signup response body carrying the access token, which defaults to empty.
 */
package com.instacart.client.api.v2.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICSignupData(
    @JsonProperty("access_token")
    val accessToken: String = ""
)
