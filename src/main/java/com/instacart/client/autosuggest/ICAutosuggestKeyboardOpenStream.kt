/*
 * Emits a single keyboard-open tick: each new can-show flag replaces any pending delay, the first
 * tick that gets through ends the stream, and the key is constant.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICAutosuggestKeyboardOpenStream(
    private val configuration: ICAutosuggestFormula.OpenKeyboardConfiguration
) : RxStream<Long> {

    override fun key(): Any {
        return Unit
    }

    override fun observable(): Observable<Long> {
        return configuration.canShowKeyboardEvents
            .switchMap(ICAutosuggestCanShowKeyboardMapper)
            .take(1)
    }
}
