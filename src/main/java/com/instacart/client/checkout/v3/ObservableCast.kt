/*
 * Casts any input to Observable, failing with ClassCastException otherwise.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal val ObservableCast = Function<Any, Observable<Any>> { t -> (t as Observable<Any>) }
