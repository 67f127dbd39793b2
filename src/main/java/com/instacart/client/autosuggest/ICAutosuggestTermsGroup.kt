/*
 * Groups the terms of one suggestion type under a title.
 */
package com.instacart.client.autosuggest

data class ICAutosuggestTermsGroup(
    val title: String,
    val autosuggestionType: ICAutosuggestionType,
    val terms: List<ICAutosuggestTerm>
)
