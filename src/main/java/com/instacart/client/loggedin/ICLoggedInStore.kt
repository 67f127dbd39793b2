/*
 * Contract for observing the logged-in state as a stream.
 */
package com.instacart.client.loggedin

import io.reactivex.rxjava3.core.Observable

interface ICLoggedInStore {
    fun state(): Observable<ICLoggedInState>
}
