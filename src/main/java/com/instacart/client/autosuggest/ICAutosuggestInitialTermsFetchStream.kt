/*
 * Loads the groups shown in the dropdown before the user types. It fetches the view layout and the
 * popular and recent terms, zips them, and merges them into sections with
 * ICAutosuggestInitialTermsZip. Zip emits only when both fetches have produced a value, pairing
 * them in order.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICAutosuggestInitialTermsFetchStream(
  private val stateKey: Any,
  private val input: ICAutosuggestInitialTermsUseCase.Input,
  private val useCase: ICAutosuggestInitialTermsUseCase,
) : RxStream<UCT<List<ICAutosuggestTermsGroup>>> {

  /**
   * Formula treats streams with equal keys as the same stream, so a new key is what starts a new
   * fetch.
   */
  override fun key(): Any {
    return stateKey
  }

  override fun observable(): Observable<UCT<List<ICAutosuggestTermsGroup>>> {
    val layoutQueryFetch = useCase
      .autosuggestRepo
      .fetchViewLayout(input.cacheKey)
      .toObservable()

    val popularAndRecentFetch = useCase
      .autosuggestRepo
      .fetchPopularAndRecentAutosuggestions(
        retailerInventorySessionToken = input.retailerInventorySessionToken,
        popularLimit = 10,
        recentsLimit = input.recentsLimit,
        cacheKey = input.cacheKey,
        sessionId = input.sessionId
      )
      .toObservable()

    return Observable.zip(
      layoutQueryFetch,
      popularAndRecentFetch,
      ICAutosuggestInitialTermsZip()
    ).toUCT()
  }
}
