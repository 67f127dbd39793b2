/*
 * Turns the stream's timer tick into a repository fetch built from all five Input fields; the tick
 * value is not used.
 */
package com.instacart.client.autosuggest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCrossRetailerSearchAutosuggestionsStreamFetchSwitchMapFunction(private val stream: ICCrossRetailerSearchAutosuggestionsStream, private val input: ICCrossRetailerSearchAutosuggestionsStream.Input) : Function<Long, Observable<ICAutosuggestTermsGroup>> {
    override fun apply(it: Long): Observable<ICAutosuggestTermsGroup> {
      // Only the first group of each result is kept, and an empty list makes first() throw, which
      // errors the stream.
      return stream.autosuggestRepo.fetchSearchAutosuggestions(cacheKey = input.cacheKey, retailerIds = input.retailerIds, query = input.query, zoneId = input.zoneId, sessionId = input.sessionId)
          .map { it.first() }
          .toObservable()
    }
}
