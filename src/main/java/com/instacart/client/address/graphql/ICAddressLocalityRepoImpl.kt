/*
 * Queries the locality for a postal code through the Apollo API and wraps the result in UCT. It
 * uses no relay start-up, unlike the other fetchers in this package.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloApi
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICAddressLocalityRepoImpl(
    val apolloApi: ICApolloApi
) : ICAddressLocalityRepo {

    override fun fetch(postalCode: String): Observable<UCT<AddressLocalityQuery.Locality>> {
        return apolloApi.query("", AddressLocalityQuery(postalCode))
            .map { it.locality }
            .toUCT()
    }
}
