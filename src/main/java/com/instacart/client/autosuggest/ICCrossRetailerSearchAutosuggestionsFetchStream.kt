/*
 * Delays one repository fetch by 200 ms and turns its groups into one-item lists. The timer fires
 * once, so the switch-map runs a single fetch, and key() returns the caller's key unchanged.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICCrossRetailerSearchAutosuggestionsFetchStream(private val key: Any, private val stream: ICCrossRetailerSearchAutosuggestionsStream, private val input: ICCrossRetailerSearchAutosuggestionsStream.Input) : RxStream<UCT<List<ICAutosuggestTermsGroup>>> {
    override fun key(): Any = key

    /**
     * Repeated equal groups from that fetch are dropped by distinctUntilChanged before each group
     * is wrapped and passed to toUCT.
     */
    override fun observable(): Observable<UCT<List<ICAutosuggestTermsGroup>>> {
        // Wait 200ms before fetching
        return Observable.timer(200L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .switchMap(ICCrossRetailerSearchAutosuggestionsStreamFetchSwitchMapFunction(stream, input))
              .distinctUntilChanged()
              .map(ICCrossRetailerSearchAutosuggestionsStreamFetchMapFunction)
              .toUCT()
    }
}
