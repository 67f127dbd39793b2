/*
 * Wraps the address-create call as a factory, so the API server can make the request once it
 * supplies an ICAddressV3Api. The params map goes through as given.
 */
package com.instacart.client.checkout.v3.address

import androidx.collection.ArrayMap
import com.instacart.client.api.address.ICAddressV3Api
import com.instacart.client.api.address.ICAddressV3Response
import io.reactivex.rxjava3.core.Single

internal class CreateAddressRequest(
    private val params: ArrayMap<String, Any>
) : Function1<ICAddressV3Api, Single<ICAddressV3Response>> {
    override fun invoke(api: ICAddressV3Api): Single<ICAddressV3Response> {
        return api.createAddress(params)
    }
}
