/*
 * Builds the dropdown sections from the layout query and the popular and recent terms. Section
 * headers come from the layout, and only non-empty term lists become sections.
 */
package com.instacart.client.autosuggest

import io.reactivex.rxjava3.functions.BiFunction

class ICAutosuggestInitialTermsZip : BiFunction<AutosuggestLayoutQuery.Data, ICAutosuggestRepo.PopularAndRecentTerms, List<ICAutosuggestTermsGroup>> {
  override fun apply(
    layoutQueryData: AutosuggestLayoutQuery.Data,
    terms: ICAutosuggestRepo.PopularAndRecentTerms
  ): List<ICAutosuggestTermsGroup> {
    val popularTerms = terms.popularTerms
    val recentTerms = terms.recentTerms

    // The dropdown config may be null, in which case both headers fall back to empty strings.
    val autosuggestDropdown = layoutQueryData.viewLayout.globalSearchBar.autosuggestDropdown

    val groups = mutableListOf<ICAutosuggestTermsGroup>()
    // Recent terms come first. If both lists are empty, the result is an empty list, and if only
    // one list has terms, the result is a single group.
    if (recentTerms.isNotEmpty()) {
      groups.add(ICAutosuggestTermsGroup(
        title = autosuggestDropdown?.yourSearchesHeaderString ?: "",
        autosuggestionType = ICAutosuggestionType.RECENT,
        terms = recentTerms
      ))
    }
    if (popularTerms.isNotEmpty()) {
      groups.add(ICAutosuggestTermsGroup(
        title = autosuggestDropdown?.popularSearchesHeaderString ?: "",
        autosuggestionType = ICAutosuggestionType.POPULAR,
        terms = popularTerms
      ))
    }
    // Returns a read-only copy of the builder list.
    return groups.toList()
  }
}
