/*
 * Combines popular terms with the view layout into at most one POPULAR group, titled by the
 * layout's popular-searches header.
 */
package com.instacart.client.autosuggest

import io.reactivex.rxjava3.functions.BiFunction

class ICCrossRetailerAutosuggestInitialTermsZipper<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val layoutQuery = t2 as AutosuggestLayoutQuery.Data
        @Suppress("UNCHECKED_CAST")
        val terms = t1 as List<ICAutosuggestTerm>
        val dropdown = layoutQuery.viewLayout.globalSearchBar.autosuggestDropdown
        val result = mutableListOf<ICAutosuggestTermsGroup>()
        // An empty term list yields an empty result rather than a group with no terms; a missing
        // dropdown gives an empty header.
        if (terms.isNotEmpty()) {
            result += ICAutosuggestTermsGroup(
                dropdown?.popularSearchesHeaderString ?: "",
                ICAutosuggestionType.POPULAR,
                terms
            )
        }

        @Suppress("UNCHECKED_CAST")
        return result.toList() as R
    }
}
