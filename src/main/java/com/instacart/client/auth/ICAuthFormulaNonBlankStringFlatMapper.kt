/*
 * Rx flat-map function that drops blank text. A string with any non-whitespace character is
 * emitted once, and a blank or empty one yields an empty source that completes without emitting.
 */
package com.instacart.client.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class ICAuthFormulaNonBlankStringFlatMapper<T : Any, R : Any> : Function<String, ObservableSource<String>> {
    override fun apply(text: String): ObservableSource<String> {
        return ((text.takeIf { it.isNotBlank() }
            ?.let {
                ObservableJust(
                    it
                )
            }
            ?: ObservableEmpty.INSTANCE) as Observable<String>)
    }
}
