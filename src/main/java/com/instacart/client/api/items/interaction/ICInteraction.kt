/*
 * Pairs an interaction type string with optional typed data; EMPTY leaves both unset.
 */
package com.instacart.client.api.items.interaction

data class ICInteraction(
    val type: String = "",
    val data: Data? = null
) {
    interface Data

    companion object {
        val EMPTY = ICInteraction()
    }
}
