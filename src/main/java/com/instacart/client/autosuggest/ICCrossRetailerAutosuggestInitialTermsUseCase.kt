/*
 * Bundles the two repositories the initial-terms stream reads from with the per-request Input it
 * is built with.
 */
package com.instacart.client.autosuggest

class ICCrossRetailerAutosuggestInitialTermsUseCase(
    val autosuggestRepo: ICAutosuggestRepo,
    val crossRetailerAutosuggestRepo: ICCrossRetailerAutosuggestRepo
) {

    data class Input(
        val cacheKey: String,
        val streamKey: Int,
        val zoneId: String,
        val sessionId: String
    )
}
