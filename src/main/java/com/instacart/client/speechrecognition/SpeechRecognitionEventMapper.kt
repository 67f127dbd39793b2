/*
 * Turns an ActivityResult into a stream of at most one ICSpeechRecognitionEvent, built from the
 * recognizer's EXTRA_RESULTS string list in the result's intent data. As an RxJava Function it
 * fits flatMap-style operators, where an empty stream simply drops results that carry no text.
 */
package com.instacart.client.speechrecognition

import android.speech.RecognizerIntent
import com.instacart.formula.android.events.ActivityResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class SpeechRecognitionEventMapper : Function<ActivityResult, Observable<ICSpeechRecognitionEvent>>  {
    @Suppress("UNCHECKED_CAST")
    override fun apply(activityResult: ActivityResult): Observable<ICSpeechRecognitionEvent> {
        // Null intent data or a missing EXTRA_RESULTS extra both give a null event; an empty list
        // still makes an event.
        val event = activityResult.data
            ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ?.let {
                ICSpeechRecognitionEvent(it)
            }
        // A null event gives the shared empty observable, which completes without emitting; the
        // cast is what the UNCHECKED_CAST suppression covers.
        return event?.let {
            ObservableJust(it)
        } ?: (ObservableEmpty.INSTANCE as Observable<ICSpeechRecognitionEvent>)
    }
}
