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
import com.instacart.client.items.core.quantity.quantityType
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICItemPricingUpdatedEvent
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
         * Starts with the item's own quantity type so combineLatest can emit before any selection
         * event arrives; each selected quantity switches the type to that quantity's measure.
         * Events are not filtered by item, so every event on selectedQtyUseCase changes the rows.
         */
        val initialType = input.item.quantityType()
        val quantityTypes = selectedQtyUseCase
            .map { initialType.updateQuantityMeasure(it.quantity.measure) }
            .startWithItem(initialType)

        /**
         * Disabled emits the item's own price once and never updates it. Enabled follows the
         * manager's pricing events after the item's own price, showing loading for any event other
         * than an update; it throws if the manager was not supplied.
         */
        val ownPrice: UCT<ICItemPrice> = UCT.content(input.item.pricing)
        val priceEvents: Observable<UCT<ICItemPrice>> = if (!priceUpdateFlag.isEnabled) {
            Observable.just(ownPrice)
        } else {
            priceUpdateManager!!.getLastEventStream(input.item.id)
                .map { change ->
                    when (change) {
                        is ICItemPricingUpdatedEvent -> UCT.content(change.update.pricing)
                        else -> UCT.loading()
                    }
                }
                .startWithItem(ownPrice)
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
