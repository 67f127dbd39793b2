/*
 * Declares an RxJava stream whose emissions carry Unit, a signal without data.
 */
package com.instacart.client.containeritem.modules.items

import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

interface ICCartUpdatedAtObserver {
    fun cartUpdatedStream(): Observable<Unit>
}
