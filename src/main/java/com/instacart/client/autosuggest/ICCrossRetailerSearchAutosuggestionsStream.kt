/*
 * Gives the fetch functions access to the repository and bundles the five request parameters as
 * Input.
 */
package com.instacart.client.autosuggest

class ICCrossRetailerSearchAutosuggestionsStream(
    val autosuggestRepo: ICCrossRetailerAutosuggestRepo
) {
    data class Input(
        val cacheKey: String,
        val retailerIds: List<String>,
        val query: String,
        val zoneId: String,
        val sessionId: String
    )
}
