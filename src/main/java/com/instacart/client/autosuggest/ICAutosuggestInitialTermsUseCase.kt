/*
 * Holds the repository that the initial-terms stream queries, plus that stream's fetch parameters.
 */
package com.instacart.client.autosuggest

class ICAutosuggestInitialTermsUseCase(
  val autosuggestRepo: ICAutosuggestRepo,
) {

  data class Input(
    val cacheKey: String,
    val retailerInventorySessionToken: String,
    val recentsLimit: Int,
    val streamKey: Int,
    val sessionId: String,
  )
}
