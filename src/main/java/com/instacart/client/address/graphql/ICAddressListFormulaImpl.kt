/*
 * Loads the user's saved addresses as a UCT stream for the formula framework. observable runs a
 * UserAddressesQuery once per subscription and passes the formula input as the query's first
 * argument. It then maps the response data to its address list.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.UCTFormula
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICAddressListFormulaImpl(
    val apolloApi: ICApolloApi
) : UCTFormula<String, List<UserAddressesQuery.UserAddress>>(), ICAddressListFormula {

    override fun observable(input: String): Observable<UCT<List<UserAddressesQuery.UserAddress>>> {
        // Starts the request once on subscription
        val relay = PublishRelay.create<Unit>().toSerialized()
        // The relay gets no other items, so the one start item means one query per subscription.
        return relay.startWithItem(Unit).switchMap {
            apolloApi.query(input, UserAddressesQuery())
                .map { it.userAddressesOf() }
                .toUCT()
        }
    }

    private fun UserAddressesQuery.Data.userAddressesOf(): List<UserAddressesQuery.UserAddress> {
        return userAddresses
    }
}
