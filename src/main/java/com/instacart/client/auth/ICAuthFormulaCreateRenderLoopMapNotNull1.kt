package com.instacart.client.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * Meant for flatMap: a null, empty or whitespace-only string emits nothing, so only non-blank
 * values reach downstream.
 */
internal class ICAuthFormulaCreateRenderLoopMapNotNull1<T : Any, R : Any> : Function<String, ObservableSource<String>> {
    override fun apply(t: String): ObservableSource<String> {
        // The cast unifies ObservableJust and ObservableEmpty under Observable<String>.
        return ((t?.takeIf { it.isNotBlank() }
            ?.let {
                ObservableJust(
                    it
                )
            }
            ?: ObservableEmpty.INSTANCE) as Observable<String>)
    }
}
