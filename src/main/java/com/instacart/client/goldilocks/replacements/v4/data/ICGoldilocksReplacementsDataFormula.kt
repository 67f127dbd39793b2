/*
 * Loads a delivery's replacement data in stages and publishes it as formula output. A first stream
 * queries the delivery's order items, then fetches replacement choices for the above-the-fold
 * items and bundles both into Data. Its handler stores the result, queues the below-the-fold item
 * ids and replaces the loaded choices. A second stream then fetches the queue batch by batch,
 * appending choices until the queue is empty. Full-refresh events clear the loaded choices and
 * bump manualTrigger, which changes both stream keys so they start again.
 */
package com.instacart.client.goldilocks.replacements.v4.data

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.graphql.core.type.ReplacementsOrderItemProductId
import com.instacart.client.graphql.core.type.ReplacementsSourceSurface
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.lce.utils.mapContentUCE
import com.instacart.client.lce.utils.switchMapContentUCE
import com.instacart.client.logging.ICLog
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * The Apollo API runs every query under the cache key of the current logged-in bundle.
 */
class ICGoldilocksReplacementsDataFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
    private val outputFactory: ICGoldilocksReplacementsDataOutputFactory,
) : Formula<ICGoldilocksReplacementsDataFormula.Input, ICGoldilocksReplacementsDataFormula.State, ICGoldilocksReplacementsDataFormula.Output>() {

    data class Input(
        val deliveryId: String,
        val fullRefreshEvents: Observable<Unit>,
    )

    /**
     * retailerToken starts as an empty string, so no below-the-fold fetch can start until
     * order-items content supplies a non-blank token. manualTrigger is only a counter used in
     * stream keys.
     */
    data class State(
        val data: UCE<Data, ICRetryableException> = UCE.loading(),
        val itemsToFetch: List<ReplacementsOrderItemProductId> = emptyList(),
        val belowTheFoldFetch: UCE<ReplacementChoicesForOrderItemQuery.Data, ICRetryableException>? = null,
        val loadedReplacementChoices: List<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem> = emptyList(),
        val retailerToken: String? = "",
        val manualTrigger: Int = 0,
    )

    data class Output(
        val dataEvent: UCE<GoldilocksReplacementsQuery.Data, ICRetryableException>,
        val belowTheFoldFetchEvent: UCE<ReplacementChoicesForOrderItemQuery.Data, ICRetryableException>?,
        val replacementChoices: List<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>,
    )

    /**
     * Input is not read here; the delivery id is read when the first stream is built.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        /**
         * Only the order-items part of Data is exposed as dataEvent; the above-fold choices reach
         * consumers through loadedReplacementChoices.
         */
        return Evaluation(
            output = Output(
                dataEvent = state.data.mapContent { it.orderItems },
                belowTheFoldFetchEvent = state.belowTheFoldFetch,
                replacementChoices = state.loadedReplacementChoices
            ),
            updates = context.updates {
                onEvent(
                    RxStream.fromObservable(key = state.manualTrigger) {
                        // switchMap cancels any in-flight queries when a new cache key is emitted
                        // and reruns the whole chain under the new key.
                        userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }
                            .switchMap { cacheKey ->
                                val deliveryId = input.deliveryId
                                if (ICLog.isDebugLoggingEnabled) {
                                    ICLog.d("fetching goldilocks replacements pref with deliveryId $deliveryId")
                                }
                                val query = GoldilocksReplacementsQuery(deliveryId)
                                ICLceUtils.fetchUCE { apolloApi.query(cacheKey, query) }
                                    .switchMapContentUCE { orderItemsData ->
                                        val retailerToken = orderItemsData.orderDelivery.shop?.retailerInventorySessionToken ?: ""
                                        // When the shop or its token is missing, the token is an
                                        // empty string; the above-fold query still runs with it,
                                        // but the gate below then blocks every below-the-fold
                                        // fetch.
                                        fetchAboveFoldItems(orderItemsData, cacheKey, retailerToken)
                                            .mapContentUCE { replacementChoices ->
                                                Data(
                                                    orderItems = orderItemsData,
                                                    replacementChoices = replacementChoices,
                                                    retailerToken = retailerToken
                                                )
                                            }
                                    }
                            }
                    }
                ) { event ->
                    val belowFoldItemIds = event.contentOrNull()?.let { data ->
                        data.orderItems.getOrderItemIdsByRisk?.belowFold
                            ?.mapNotNull {
                                val orderItemId = it.orderItemId
                                extractIdFromItemsData(orderItemId, data.orderItems)
                            } ?: emptyList()
                    }
                    // itemsToFetch is replaced only when content arrives; loading and error events
                    // keep the previous list. Above-fold choices replace whatever was loaded
                    // before, and the below-fold items are fetched again from the new list.
                    transition(
                        state.copy(
                            data = event,
                            itemsToFetch = belowFoldItemIds ?: state.itemsToFetch,
                            loadedReplacementChoices = event.contentOrNull()?.let { data ->
                                data.replacementChoices.replacementChoicesForOrderItems
                            } ?: state.loadedReplacementChoices,
                            retailerToken = event.contentOrNull()?.retailerToken ?: state.retailerToken
                        )
                    )
                }
                // Both conditions are needed. The empty default token blocks the fetch before
                // content arrives, and an empty queue ends the batch loop.
                if (state.retailerToken?.isNotBlank() == true && state.itemsToFetch.isNotEmpty()) {
                    // Below-the-fold items are fetched in batches of three.
                    val batch = state.itemsToFetch.take(3)
                    // Safe to force because the check above proves the token is non-null.
                    val retailerToken = state.retailerToken!!
                    onEvent(
                        RxStream.fromObservable(key = Pair(batch, state.manualTrigger)) {
                            userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }
                                .switchMap { cacheKey ->
                                    val query = ReplacementChoicesForOrderItemQuery(
                                        batch,
                                        retailerToken,
                                        ReplacementsSourceSurface.GOLDILOCKS
                                    )
                                    ICLceUtils.fetchUCE { apolloApi.query(cacheKey, query) }
                                }
                        }
                    ) { event ->
                        val data = event.contentOrNull()
                        // For content, the ids returned in the reply are removed from the queue by
                        // equality of ReplacementsOrderItemProductId. For loading or error the
                        // queue is unchanged.
                        val newItemsToFetch = data?.let {
                            (it.replacementChoicesForOrderItems.map {
                                val orderItemId = it.orderItemId
                                val productId = it.productId

                                // Choices missing either id cannot be matched to a queued entry
                                // and are skipped here, but they are still appended to the loaded
                                // choices below.
                                if (!orderItemId.isNullOrBlank() && !productId.isNullOrBlank()) {
                                    ReplacementsOrderItemProductId(ApolloInput.fromNullable(orderItemId), ApolloInput.fromNullable(productId))
                                } else {
                                    null
                                }
                            }.filterNotNull())
                        }?.let { loadedIds -> state.itemsToFetch.minus(loadedIds) } ?: state.itemsToFetch
                        transition(
                            state.copy(
                                belowTheFoldFetch = event,
                                itemsToFetch = newItemsToFetch,
                                loadedReplacementChoices = data?.let {
                                    // Appends to the above-fold choices set by the first handler,
                                    // so the list grows batch by batch.
                                    state.loadedReplacementChoices + data.replacementChoicesForOrderItems
                                } ?: state.loadedReplacementChoices
                            )
                        )
                    }
                }
                // Keyed on Unit, so it is subscribed once. The bumped counter changes the keys of
                // both fetch streams, and the cleared list is refilled by the next above-fold
                // content.
                onEvent(RxStream.fromObservable(key = Unit) { input.fullRefreshEvents }) {
                    transition(
                        state.copy(
                            loadedReplacementChoices = emptyList(),
                            manualTrigger = state.manualTrigger + 1
                        )
                    )
                }
            }
        )
    }

    /**
     * Resolves the above-fold ids the same way as the below-fold ones and sends them in one query.
     * The query is sent even when the list is empty.
     */
    private fun fetchAboveFoldItems(
        orderItemsData: GoldilocksReplacementsQuery.Data,
        cacheKey: String,
        retailerToken: String,
    ): Observable<UCE<ReplacementChoicesForOrderItemQuery.Data, ICRetryableException>> {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("fetching above the fold items")
        }
        val aboveFoldItemIds = orderItemsData.getOrderItemIdsByRisk?.aboveFold?.mapNotNull {
            extractIdFromItemsData(it.orderItemId, orderItemsData)
        } ?: emptyList()
        val query = ReplacementChoicesForOrderItemQuery(
            aboveFoldItemIds,
            retailerToken,
            ReplacementsSourceSurface.GOLDILOCKS
        )
        return ICLceUtils.fetchUCE { apolloApi.query(cacheKey, query) }
    }

    /**
     * Matches the first order item with this id and takes the product id from a priced-item
     * snapshot basket product. It returns null, with a log entry, when the item is absent or has
     * no such product id; callers drop nulls with mapNotNull.
     */
    private fun extractIdFromItemsData(orderItemId: String, orderItemsData: GoldilocksReplacementsQuery.Data): ReplacementsOrderItemProductId? {
        val item = orderItemsData.orderDelivery.orderItems.firstOrNull { item ->
            item.id == orderItemId
        }
        if (item == null) {
            ICLog.e("could not find item with order Item id = $orderItemId")
            return null
        }
        val productId = item.item.basketProduct?.asBasketProductsBasketProductPricedItemSnapshot?.item?.productId
        if (productId == null) {
            ICLog.w("no product id for this item $orderItemId, it might be rx")
            return null
        }
        return ReplacementsOrderItemProductId(
            ApolloInput.fromNullable(orderItemId),
            ApolloInput.fromNullable(productId)
        )
    }

    /**
     * Holds the combined result of the first stream: the order items, their above-fold choices,
     * and the token used for the later below-the-fold queries.
     */
    data class Data(
        val orderItems: GoldilocksReplacementsQuery.Data,
        val replacementChoices: ReplacementChoicesForOrderItemQuery.Data,
        val retailerToken: String,
    )
}
