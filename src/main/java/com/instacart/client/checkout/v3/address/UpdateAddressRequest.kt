/*
 * Wraps the address-update call for an existing address id as a factory for the API server. The
 * use case picks it over create only when the editor's address id is not blank.
 */
package com.instacart.client.checkout.v3.address

import androidx.collection.ArrayMap
import com.instacart.client.api.address.ICAddressV3Api
import com.instacart.client.api.address.ICAddressV3Response
import io.reactivex.rxjava3.core.Single

internal class UpdateAddressRequest(
    private val addressId: String,
    private val params: ArrayMap<String, Any>
) : Function1<ICAddressV3Api, Single<ICAddressV3Response>> {
    override fun invoke(api: ICAddressV3Api): Single<ICAddressV3Response> {
        return api.updateAddress(addressId, params)
    }
}
