/*
 * Loads the data for a full-screen order satisfaction screen as a Formula whose state holds one
 * loading, content or error value, which is also the output. On evaluation it runs a stream that
 * follows the logged-in cache key and queries the order feedback. When feedback is present and the
 * screen should show, it also queries the order details for the feedback's delivery id. Each
 * emitted value replaces the state's data. Results are either an Empty reason on the left or
 * feedback paired with details on the right.
 */
package com.instacart.client.ordersatisfaction.data

import arrow.core.Either
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.OrderSatisfactionDetailsQuery
import com.instacart.client.ordersatisfaction.OrderSatisfactionQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderSatisfactionScreenDataFormula(
    val apolloApi: ICApolloApi,
    val userBundleManager: ICUserBundleManager,
) : Formula<ICOrderSatisfactionDataFormula.Input, ICOrderSatisfactionScreenDataFormula.ScreenState, UCE<@JvmSuppressWildcards Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>>(),
    ICOrderSatisfactionDataFormula {

    override val context = ICOrderSatisfactionDataFormula.Context.FullScreen

    /**
     * The default is Loading, so the first evaluation outputs Loading before any query has
     * emitted.
     */
    data class ScreenState(val data: UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException> = Type.Loading.UnitType)

    /**
     * The input is ignored here; a new instance always starts at Loading and only stream emissions
     * change it.
     */
    override fun initialState(input: ICOrderSatisfactionDataFormula.Input): ScreenState {
        return ScreenState()
    }

    override fun Snapshot<ICOrderSatisfactionDataFormula.Input, ScreenState>.evaluate(): Evaluation<UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>> {
        val snapshot = this
        return Evaluation(
            snapshot.state.data,
            snapshot.context.updates {
                val input = input
                val state = state
                // With both ids null, no stream is registered and the state keeps its initial
                // Loading value. With one id null, the query still runs with the other.
                if (input.orderId == null && input.deliveryId == null) {
                    ICLog.e("missing ids for order satisfaction screen")
                    return@updates
                }
                onEvent(RxStream.fromObservable {
                        val deliveryId = input.deliveryId
                        val orderId = input.orderId
                        if (ICLog.isDebugLoggingEnabled) {
                            ICLog.d("fetching order with deliveryId $deliveryId")
                        }

                    val deliveryId2 = ApolloInput.optional(deliveryId)
                    val orderId2 = ApolloInput.optional(orderId)
                    val query = OrderSatisfactionQuery(deliveryId2, orderId2)

                    // Each new cache key from the configuration stream cancels the in-flight
                    // feedback query and starts one under the new key.
                    userBundleManager.loggedInAppConfigurationStream()
                        .map { it.bundle.cacheKey }
                        .switchMap { cacheKey ->
                            cacheKey.fetchFullScreen(query)
                        }
                    .switchMap { uce ->
                        when (val lceType = uce.asLceType()) {
                            is Type.Loading.UnitType -> return@switchMap Observable.just(lceType)
                            is Type.Content -> {
                                // Loading and Error pass through unchanged; only Content is
                                // inspected further.
                                val value = lceType.value
                                val orderFeedback = value.orderFeedback

                                if (orderFeedback != null) {
                                    // A control variant ends the chain with Empty.Control and is
                                    // logged as an error, so no details query runs.
                                    if (value.isControl()) {
                                        ICLog.e("got ${orderFeedback.viewSection.experimentVariant} for the screen context")
                                        return@switchMap Observable.just(Type.Content(Either.Left(ICOrderSatisfactionDataFormula.Empty.Control)))
                                    }

                                    // An expired edit window with no rating gives TooOldUnrated
                                    // with the section's message, or an empty string if it is
                                    // missing. An expired but rated order still goes on to the
                                    // details query.
                                    if (orderFeedback.editWindowExpired && orderFeedback.ratingValue == null) {
                                        return@switchMap Observable.just(
                                            Type.Content(Either.Left(
                                                ICOrderSatisfactionDataFormula.Empty.TooOldUnrated(
                                                    orderFeedback.viewSection.editWindowExpiredMessageString ?: ""
                                                )
                                            ))
                                        )
                                    }
                                    // The details query uses the delivery id from the returned
                                    // feedback, not from the input, so an input with only an order
                                    // id still gets details.
                                    val deliveryId = orderFeedback.orderDeliveryId
                                    if (ICLog.isDebugLoggingEnabled) {
                                        ICLog.d("fetching order details with deliveryId $deliveryId")
                                    }
                                    val deliveryIdInput = ApolloInput.optional(deliveryId)
                                    val detailsQuery = OrderSatisfactionDetailsQuery(deliveryIdInput)

                                    // The outer switchMap drops this details stream whenever the
                                    // feedback query emits again, and the inner one restarts it on
                                    // each new cache key. Unlike the feedback query, it uses the
                                    // plain cache key without the suffix.
                                    return@switchMap userBundleManager.loggedInAppConfigurationStream()
                                        .map { it.bundle.cacheKey }
                                        .switchMap { cacheKey ->
                                            ICLceUtils.retryableSingle { apolloApi.query(cacheKey, detailsQuery) }
                                        }
                                        .map { detailsUce ->
                                            when (val detailsLceType = detailsUce.asLceType()) {
                                                is Type.Loading.UnitType -> detailsLceType
                                                is Type.Content -> {
                                                    // Pairs the feedback value captured from the outer
                                                    // emission with the details value; any later
                                                    // feedback emission builds a new pair through a
                                                    // fresh details stream.
                                                    val data = ICOrderSatisfactionDataFormula.Data(
                                                        value,
                                                        detailsLceType.value
                                                    )
                                                    Type.Content(Either.Right(data))
                                                }
                                                is Type.Error -> detailsLceType
                                                else -> throw IllegalStateException("this should not happen: $detailsLceType")
                                            }
                                        }
                                } else {
                                    // A successful response without order feedback becomes
                                    // Empty.NullOrderFeedback instead of an error.
                                    return@switchMap Observable.just(Type.Content(Either.Left(ICOrderSatisfactionDataFormula.Empty.NullOrderFeedback)))
                                }
                            }
                            is Type.Error -> return@switchMap Observable.just(lceType)
                            else -> throw IllegalStateException("this should not happen: $lceType")
                        }
                    }
                }) {
                    // Every emission overwrites the data, so a later Loading or Error replaces
                    // content that was shown before.
                    transition(state.copy(data = it))
                }
            }
        )
    }

    // Queries the order feedback under this cache key with a "-fullScreen" suffix.
    private fun String.fetchFullScreen(query: OrderSatisfactionQuery): Observable<UCE<OrderSatisfactionQuery.Data, ICRetryableException>> {
        // The suffix keeps this screen's cached order feedback apart from other queries that share
        // the same cache key.
        val finalKey = "$this-fullScreen"
        // Only the order feedback query uses this suffixed key.
        return ICLceUtils.retryableSingle { apolloApi.query(finalKey, query) }
    }
}
