/*
 * Maps a login token response from its snake_case JSON keys onto Kotlin properties.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so construction without arguments succeeds.
 */
data class ICLoginToken(
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("token_type") val tokenType: String = "",
    @JsonProperty("expires_in") val expiresIn: Long = 0,
    @JsonProperty("refresh_token") val refreshToken: String = "",
    @JsonProperty("created_at") val createdAt: Long = 0
)
