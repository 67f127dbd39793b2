/*
 * Holds the repository used for autosuggest fetches and the Input that parameterises each request.
 */
package com.instacart.client.autosuggest

class ICAutosuggestionsStream(
    val autosuggestRepo: ICAutosuggestRepo
) {
    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val isOftenSearchedNext: Boolean,
        val query: String,
        val limit: Int,
        val converted: Boolean,
        val sessionId: String,
    )
}
