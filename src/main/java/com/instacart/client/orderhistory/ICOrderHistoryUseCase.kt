/*
 * Loads one page of order deliveries through the GraphQL client once the logged-in configuration
 * is available. Loading and error states of that configuration pass straight through. Content
 * supplies the cache key for the query, and the query result becomes an order-history page of end
 * cursor, next-page flag and nodes.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICOrderHistoryUseCase(
    private val apolloApi: ICApolloApi,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) {
    fun fetchOrderHistory(cursor: String?): Observable<UCT<ICOrderHistoryFormula.OrderHistory>> {
        // Pages hold 10 items. A null cursor leaves the after argument absent, which asks for the
        // first page.
        val query = OrderDeliveriesQuery(
            first = 10,
            after = if (cursor == null) Input.absent() else Input.fromNullable(cursor)
        )
        // The stream completes after the first content configuration, so later configuration
        // changes never rerun the query; any state kind other than unit loading, content or
        // throwable error throws.
        return loggedInConfigurationFormula
            .observable()
            .takeUntil { it.isContent() }
            .switchMap<UCT<ICOrderHistoryFormula.OrderHistory>> { uct ->
                uct.asLceType().let { type ->
                    when (type) {
                        is Type.Loading.UnitType -> Observable.just(type)
                        is Type.Content -> {
                            val cacheKey = type.value.bundle.cacheKey
                            ICLceUtils.fromSingle {
                                apolloApi.query(
                                    cacheKey = cacheKey,
                                    query = query
                                ).map { res ->
                                    ICOrderHistoryFormula.OrderHistory(
                                        res.orderDeliveriesConnection.pageInfo.endCursor,
                                        res.orderDeliveriesConnection.pageInfo.hasNextPage,
                                        res.orderDeliveriesConnection.nodes
                                    )
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> Observable.just(type)
                        else -> error("this should not happen: $type")
                    }
                }
            }
    }
}
