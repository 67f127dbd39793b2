/*
 * Contract for alcohol terms data wrapped in loading, content or error events.
 */
package com.instacart.client.loggedin.alcohol

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICAlcoholTermUseCase {
    fun termsDataEvents(): Observable<UCT<ICAlcoholTermData>>
}
