package com.instacart.client.home.retailers

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.retailers.ActiveCartRetailersQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The retailers where the user has an active cart, with when each cart last changed.
 */
class ICActiveCartsRetailersUseCase(private val apolloApi: ICApolloApi) {

    @Suppress("UNCHECKED_CAST")
    fun fetchActiveCartsRetailers(cacheKey: String): Observable<UCT<List<ICActiveCartRetailer>>> {
        return ICLceUtils.fromSingle { apolloApi.query(cacheKey, ActiveCartRetailersQuery()).map { it.activeCartRetailers } }
            .map { ICActiveCartsRetailersUseCaseFetchActiveCartsRetailersMapContentUCT().apply(it) as UCT<List<ICActiveCartRetailer>> }
    }
}
