package com.instacart.client.api

/**
 * An access token of the signed-in user, as the API's Authorization header carries it.
 */
data class ICAccessToken(val value: String)
