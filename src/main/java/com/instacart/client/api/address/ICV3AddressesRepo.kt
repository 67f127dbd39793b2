/*
 * Fetches the V3 address list from the API server, returning just the addresses.
 */
package com.instacart.client.api.address

import com.instacart.client.api.ICApiServer
import io.reactivex.rxjava3.core.Single

class ICV3AddressesRepo(
    private val server: ICApiServer
) {
    /**
     * The response wrapper is mapped down to its bare address list.
     */
    fun fetchAddressList(): Single<List<ICV3Address>> {
        return server.createRequest(ICAddressV3Api::class) {
            getAddresses()
        }
        .map { response -> response.addresses }
    }
}
