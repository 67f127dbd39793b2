/*
 * Adapts a caller-supplied Rx observable to the Formula stream interface without transforming it.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

/**
 * Emits the [ICBaseMetaResponse] values of the given async action observable.
 */
internal class AsyncActionStream(
    private val asyncActionStream: Observable<ICBaseMetaResponse>
) : RxStream<ICBaseMetaResponse> {
    /**
     * Unit is a constant key, so the runtime keeps one subscription rather than restarting it on
     * each evaluation.
     */
    override fun key(): Any =
        Unit

    override fun observable(): Observable<ICBaseMetaResponse> {
        return asyncActionStream
    }
}
