/*
 * Deferred pin pad completion call: invoking it sends updatedParams to the action's path with the
 * action's method, and parses the reply as ICCompletePinPadResponse.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.checkout.ICCompletePinPadResponse

import io.reactivex.rxjava3.core.Single

internal class ICCompletePinPadUseCasePostRequest(
    private val useCase: ICCompletePinPadUseCase,
    private val action: ICSendRequestData,
    private val updatedParams: Map<String, Any>
) : () -> Single<ICCompletePinPadResponse> {

    override fun invoke(): Single<ICCompletePinPadResponse> {
        // Only the action's path and method are read here, and the parameters come from
        // updatedParams.
        return useCase.sendRequest.requestSingle(
            action.path,
            updatedParams,
            action.method,
            ICCompletePinPadResponse::class.java
        )
    }
}
