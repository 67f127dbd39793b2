/*
 * Holds two public keys that Jackson reads from JSON, each defaulting to an empty string, plus a
 * shared EMPTY instance.
 */
package com.instacart.client.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ICPublicKeys(
    @param:JsonProperty("stripe_publishable_key")
    val stripePublishableKey: String = "",

    @param:JsonProperty("filepicker_api_key")
    val imageUploadApiKey: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = ICPublicKeys()
    }
}
