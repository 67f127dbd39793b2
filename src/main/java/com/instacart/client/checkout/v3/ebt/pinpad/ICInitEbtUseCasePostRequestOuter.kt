/*
 * Deferred EBT initiation: invoking it has the server build an ICCheckoutV3Api request, and the
 * builder delegates to the inner request with the same id.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.ICInitiateEbtResponse

import io.reactivex.rxjava3.core.Single

internal class ICInitEbtUseCasePostRequestOuter(
    private val useCase: ICInitEbtUseCase,
    private val id: String
) : () -> Single<ICInitiateEbtResponse> {

    override fun invoke(): Single<ICInitiateEbtResponse> {
        // The protected-request flag keeps its default value
        return useCase.server.createRequest(ICCheckoutV3Api::class) {
            // Inside the builder, this is the API instance, and it is passed to the inner request.
            ICInitEbtUseCasePostRequestInner(id).invoke(this)
        }
    }
}
