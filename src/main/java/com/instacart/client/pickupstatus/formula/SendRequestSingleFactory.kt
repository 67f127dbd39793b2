/*
 * Builds the network call for one send-request action: it asks the formula's send-request use case
 * for a single typed as a base meta response, then applies threshold and moves delivery to the
 * main thread.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.core.rx.threshold
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal class SendRequestSingleFactory(
    private val formula: ICPickupStatusFormula,
    private val data: ICSendRequestData
) : () -> Single<ICBaseMetaResponse> {
    override fun invoke(): Single<ICBaseMetaResponse> {
        val single: Single<ICBaseMetaResponse> = formula.sendRequestUseCase
            .let {
                it.requestSingle(
                    data.path,
                    data.params,
                    data.method,
                    ICBaseMetaResponse::class.java
                )
            }

        // data.debounce is passed as milliseconds, and results are observed on the Android main
        // thread so the state transitions that consume them run there.
        return single
            .threshold(data.debounce, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
