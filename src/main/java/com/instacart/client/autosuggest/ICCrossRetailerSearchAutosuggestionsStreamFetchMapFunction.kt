/*
 * Wraps one autosuggest group in a one-element list as the fetch stream's last mapping step.
 */
package com.instacart.client.autosuggest

import io.reactivex.rxjava3.functions.Function

object ICCrossRetailerSearchAutosuggestionsStreamFetchMapFunction : Function<ICAutosuggestTermsGroup, List<ICAutosuggestTermsGroup>> {
    override fun apply(it: ICAutosuggestTermsGroup): List<ICAutosuggestTermsGroup> {
      return listOf(it)
    }
}
