/*
 * Wraps a ready-made observable of request results, each paired with the ItemRequest it answers,
 * as an RxStream identified by the supplied key. Both methods return the constructor values
 * unchanged, so the caller decides the key and the source.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

class DidYouForgetRequestStream(
    private val key: Any,
    private val observableRequest: Observable<Pair<UCT<ICBaseMetaResponse>, ICDidYouForgetFormula.ItemRequest>>
) : RxStream<Pair<UCT<ICBaseMetaResponse>, ICDidYouForgetFormula.ItemRequest>> {
    override fun key(): Any {
        return key
    }

    override fun observable(): Observable<Pair<UCT<ICBaseMetaResponse>, ICDidYouForgetFormula.ItemRequest>> {
        return observableRequest
    }
}
