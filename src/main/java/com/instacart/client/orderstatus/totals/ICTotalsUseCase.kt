package com.instacart.client.orderstatus.totals

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.orderstatus.DeliveryTotalQuery
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICTotalsUseCase(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager
) {
    data class Params(
        val orderId: String,
        val deliveryId: String
    )

    /**
     * Nothing is emitted until the first Params arrives; PublishRelay keeps no value, so
     * subscribers added later wait for the next one.
     */
    private val queryRelay = PublishRelay.create<Params>()
    /**
     * Seeded with Unit so each new Params is emitted once at once, before any re-fetch request.
     */
    internal val reFetchRelay: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

    // Re-emits the latest params whenever a re-fetch is requested
    val queryStream: Observable<Params> = queryRelay.switchMap { params ->
        reFetchRelay.map { params }
    }

    // Runs the totals query again for every cache key of the logged-in bundle
    fun queryTotals(query: DeliveryTotalQuery) = userBundleManager.loggedInAppConfigurationStream()
        .map { it.bundle.cacheKey }
        .switchMap { key ->
            ICLceUtils.retryableSingle { apolloApi.query(key, query) }
        }

    // Asks for the totals of this order's delivery; queryStream emits them to fetchTotals.
    fun query(params: Params) {
        queryRelay.accept(params)
    }

    fun fetchTotals(params: Params) = queryTotals(DeliveryTotalQuery(id = params.deliveryId, orderId = params.orderId))
}
