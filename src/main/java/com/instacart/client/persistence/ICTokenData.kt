/*
 * Pairs an access token with whether the user is signed in.
 */
package com.instacart.client.persistence

data class ICTokenData(val token: String, val signedIn: Boolean)
