/*
 * Emits the fetched view layout for the input string wrapped as an Option.
 */
package com.instacart.client.autosuggest

import arrow.core.Option
import arrow.core.toOption
import com.instacart.formula.delegates.ICOptionalFormula
import io.reactivex.rxjava3.core.Observable

class ICAutoSuggestLayoutFormula(
    val autosuggestRepo: ICAutosuggestRepo
) : ICOptionalFormula<String, AutosuggestLayoutQuery.Data>() {
    override fun observable(input: String): Observable<Option<AutosuggestLayoutQuery.Data>> {
        return autosuggestRepo
            .fetchViewLayout(input)
            .map { it.toOption() }
            .onErrorReturnItem(Option.empty())
            .toObservable()
    }
}
