/*
 * Bundles a header, its refinement list and a load id.
 */
package com.instacart.client.search

data class ICSearchQueryRefinements(
    val header: String,
    val refinements: List<SearchQuery.Refinement>,
    val elementLoadId: String
)
