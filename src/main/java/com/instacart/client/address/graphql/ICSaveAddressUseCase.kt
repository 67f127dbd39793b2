/*
 * Contract for saving an address from form input, returning a UCT response stream.
 */
package com.instacart.client.address.graphql

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICSaveAddressUseCase {
    fun saveAddress(input: ICSaveAddressInput): Observable<UCT<ICSaveAddressResponse>>
}
