/*
 * For each GroupedObservable, mirrors only the latest inner Observable it emits, casting each
 * through ObservableCast.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable

internal val GroupedObservableSwitchMap = Function<Any, Any> { t -> (t as GroupedObservable<Any, Any>).switchMap(ObservableCast) }
