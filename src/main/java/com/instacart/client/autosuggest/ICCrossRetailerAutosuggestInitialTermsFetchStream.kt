/*
 * Builds the first cross-retailer autosuggest list by running the popular-searches query and the
 * view layout fetch under one cache key. It then zips their single results into term groups and
 * wraps the outcome with toUCT.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICCrossRetailerAutosuggestInitialTermsFetchStream(
    private val stableKey: Any,
    private val input: ICCrossRetailerAutosuggestInitialTermsUseCase.Input,
    private val useCase: ICCrossRetailerAutosuggestInitialTermsUseCase
) : RxStream<UCT<List<ICAutosuggestTermsGroup>>> {
    /**
     * Hands back the caller's stableKey unchanged, so the key does not depend on input.
     */
    override fun key(): Any {
        return stableKey
    }

    override fun observable(): Observable<UCT<List<ICAutosuggestTermsGroup>>> {
        val cacheKey = input.cacheKey
        val crossRetailerAutosuggestRepo = useCase.crossRetailerAutosuggestRepo
        // Most popular cross-retailer searches, limited to 10 entries
        val query = CrossRetailerPopularSuggestionsQuery(10, input.zoneId, input.sessionId)
        val terms = crossRetailerAutosuggestRepo.apolloApi.query(cacheKey, query)
            .map { data -> crossRetailerAutosuggestRepo.toPopularTerms(data) }
            .toObservable()
        val viewLayout = useCase.autosuggestRepo.fetchViewLayout(cacheKey).toObservable()
        // Each side is a converted Single, so zip emits at most one list, and only after both the
        // terms and the layout have arrived.
        return Observable.zip(
            terms,
            viewLayout,
            ICCrossRetailerAutosuggestInitialTermsZipper<Any, Any, List<ICAutosuggestTermsGroup>>()
        ).toUCT()
    }
}
