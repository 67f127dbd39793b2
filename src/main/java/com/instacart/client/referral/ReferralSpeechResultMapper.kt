/*
 * Maps a speech recognition event to a one-item stream of its first result, or to an empty stream
 * when there are no results, so nothing is emitted downstream.
 */
package com.instacart.client.referral

import com.instacart.client.speechrecognition.ICSpeechRecognitionEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class ReferralSpeechResultMapper<T, R> : Function<ICSpeechRecognitionEvent, Observable<String>> {
    override fun apply(event: ICSpeechRecognitionEvent): Observable<String> {
        return event.results.firstOrNull()?.let { ObservableJust(it) } ?: Observable.empty()
    }
}
