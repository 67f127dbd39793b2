/*
 * Fetches the address management layout through the Apollo API as a UCT stream.
 * fetchAddressManagementLayout runs the layout query once per subscription under the given cache
 * key. It narrows the response to viewLayout.addressManagement.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloApi
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICAddressManagementUseCaseImpl(
    val apolloApi: ICApolloApi
) : ICAddressManagementUseCase {

    fun fetchAddressManagementLayout(cacheKey: String): Observable<UCT<AddressManagementLayoutQuery.AddressManagement>> {
        // Starts the request once on subscription
        val relay = PublishRelay.create<Unit>().toSerialized()
        // The relay never receives other items, so only the start item fires the query.
        return relay.startWithItem(Unit).switchMap {
            apolloApi.query(cacheKey, AddressManagementLayoutQuery())
                .map { it.addressManagementOf() }
                .toUCT()
        }
    }

    private fun AddressManagementLayoutQuery.Data.addressManagementOf(): AddressManagementLayoutQuery.AddressManagement {
        return viewLayout.addressManagement
    }
}
