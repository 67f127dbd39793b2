/*
 * Maps a checkout API instance to the EBT initiation call, sending the stored id under the key
 * payment_method_id.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.ICInitiateEbtResponse

import io.reactivex.rxjava3.core.Single

internal class ICInitEbtUseCasePostRequestInner(
    private val id: String
) : (ICCheckoutV3Api) -> Single<ICInitiateEbtResponse> {

    override fun invoke(createRequest: ICCheckoutV3Api) : Single<ICInitiateEbtResponse> {
        // The map holds exactly this one entry.
        return createRequest.initiateEbtOrder(mapOf("payment_method_id" to id))
    }
}
