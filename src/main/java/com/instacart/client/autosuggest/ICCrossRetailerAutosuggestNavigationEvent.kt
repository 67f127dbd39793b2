/*
 * Carries a chosen term, its retailer id and an optional impression id.
 */
package com.instacart.client.autosuggest

data class ICCrossRetailerAutosuggestNavigationEvent(
    val term: String,
    val retailerId: String,
    val autosuggestTermImpressionId: String?
)
