/*
 * Fetches delivery options for legacy tiered service options by giving the ICRetryEventFormula
 * base an operation: for each Input, it makes one getDeliveryOptions call on ICCheckoutV3Api
 * through apiServer, using v3Url.
 */
package com.instacart.client.checkout.serviceoptions.legacy

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.response.ICGetDeliveryOptionsResponse
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICTSOV3FetchFormula(
    val apiServer: ICApiServer
) : ICRetryEventFormula<ICTSOV3FetchFormula.Input, ICGetDeliveryOptionsResponse>() {
    override fun operation(input: Input): Single<ICGetDeliveryOptionsResponse> {
        return apiServer.createRequest<ICCheckoutV3Api, ICGetDeliveryOptionsResponse>(ICCheckoutV3Api::class) {
            getDeliveryOptions(input.v3Url)
        }
    }

    /**
     * v3Url is passed to getDeliveryOptions exactly as given, with no checks or changes here.
     */
    data class Input(
        val v3Url: String
    )
}
