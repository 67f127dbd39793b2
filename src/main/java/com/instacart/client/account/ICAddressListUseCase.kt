package com.instacart.client.account

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.address.ICV3AddressesRepo
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * The user's saved addresses, loaded from the server on each subscription.
 */
class ICAddressListUseCase(
    private val addressesRepo: ICV3AddressesRepo
) {
    fun addresses(): Observable<UCT<List<ICV3Address>>> {
        return addressesRepo.fetchAddressList().toUCT()
    }
}
