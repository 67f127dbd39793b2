package com.instacart.client.modules.items.details

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactory
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactoryIds
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/**
 * Builds the item detail price rows from the selected quantity and the current price.
 * priceUpdateManager may be null, but must be non-null whenever priceUpdateFlag is Enabled.
 */
class ICItemDetailPriceRowProvider(
    private val priceUpdateFlag: ICArePriceUpdatesEnabledFlag,
    private val priceUpdateManager: ICItemPriceUpdateManager?,
    private val selectedQtyUseCase: Observable<ICSelectedQuantityEvent>,
    private val rowFactory: RowFactory
) {
    /**
     * Chooses between the IDS and the older price row layout from the item feature flag.
     */
    class RowFactory(
        private val itemDetailContext: ICItemV3DetailPriceRowFactory,
        private val itemDetailContextIds: ICItemV3DetailPriceRowFactoryIds,
        private val itemFeatureFlags: ICItemFeatureFlags
    ) {
        fun createPriceRow(
            itemDetails: ICItemDetailsData,
            itemAnalytics: ICItemAnalytics,
            priceEvent: UCT<ICItemPrice>,
            quantityType: ICQuantityType,
            onExpressPlacementClick: (ICAction) -> Unit
        ): List<Any> {
            // Show a loading indicator until the price is available
            val itemPrice = priceEvent.contentOrNull()
                ?: return listOf(ICLoadingIndicatorAdapterDelegate.INDICATOR)
            // Both factories append to this list, so the row order is whatever the chosen factory
            // adds.
            val rows = mutableListOf<Any>()
            when {
                itemFeatureFlags.isIdsEnabled -> itemDetailContextIds.addPriceRows(
                    rows,
                    itemDetails,
                    itemPrice,
                    quantityType,
                    itemAnalytics,
                    onExpressPlacementClick
                )
                else -> itemDetailContext.addPriceRows(
                    rows,
                    itemDetails,
                    itemPrice,
                    quantityType,
                    itemAnalytics,
                    onExpressPlacementClick
                )
            }
            return rows
        }
    }

    /**
     * Everything the price rows need for a single item, fixed for the life of one stream.
     */
    data class Input(
        val item: ICV3Item,
        val itemData: ICItemDetailsData,
        val analytics: ICItemAnalytics,
        val onExpressPlacementClick: (ICAction) -> Unit
    )

    fun priceRowStream(input: Input): Observable<PriceRow> {
        /**
         * Starts at quantity 1 for this item so combineLatest can emit before any selection event
         * arrives. Events are not filtered by itemId, so every event on selectedQtyUseCase changes
         * the rows.
         */
        val quantityTypes = selectedQtyUseCase
            .startWithItem(
                ICSelectedQuantityEvent(
                    itemId = input.item.id,
                    quantity = ICQuantityType(1)
                )
            )
            .map { it.quantity }

        /**
         * Disabled emits the item's own price once and never updates it. Enabled defers to the
         * manager and throws if it was not supplied.
         */
        val priceEvents: Observable<UCT<ICItemPrice>> = when (priceUpdateFlag) {
            ICArePriceUpdatesEnabledFlag.Disabled -> Observable.just(UCT.content(input.item.itemPrice))
            ICArePriceUpdatesEnabledFlag.Enabled -> priceUpdateManager!!.getItemPrice(input.item)
        }

        /**
         * Emits only after both streams have produced a value, then once more for every later
         * quantity or price event. The rows are rebuilt in full each time.
         */
        return Observables.combineLatest(quantityTypes, priceEvents) { type, uct ->
            PriceRow(
                uct,
                rowFactory.createPriceRow(
                    itemDetails = input.itemData,
                    itemAnalytics = input.analytics,
                    priceEvent = uct,
                    quantityType = type,
                    onExpressPlacementClick = input.onExpressPlacementClick
                )
            )
        }
    }
}
