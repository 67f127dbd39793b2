/*
 * Holds the background_actions and cart reference strings mapped from JSON, each defaulting to
 * empty.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICUserFirestoreRefs(
    @JsonProperty("background_actions")
    val backgroundActions: String = "",
    @JsonProperty("cart")
    val cart: String = ""
) {

    companion object {
        /**
         * Makes EMPTY a plain static field for Java callers.
         */
        @JvmField
        val EMPTY = ICUserFirestoreRefs()
    }
}
