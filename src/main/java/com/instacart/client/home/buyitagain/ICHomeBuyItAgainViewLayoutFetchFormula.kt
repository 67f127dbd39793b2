package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeBuyItAgainViewLayoutFetchFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICHomeBuyItAgainViewLayoutFetchFormula.Input, ICHomeBuyItAgainViewLayoutFetchFormula.Output>() {
    /**
     * Fetches the buy-it-again section layout for a postal code; missing strings become empty and
     * each tracking event keeps only its tracking data or null.
     */
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            input.cacheKey,
            BuyItAgainViewLayoutQuery(postalCode = input.postalCode)
        ).map { (shopRetailerFormatString, titleString, isEnabled, shopRetailerClickTrackingEvent, loadTrackingEvent, viewTrackingEvent, viewItemListTrackingEvent, itemCardClickTrackingEvent, addToCartClickTrackingEvent, changeQuantityTrackingEvent) ->
            Output(
                shopRetailerFormatString = shopRetailerFormatString ?: "",
                titleString = titleString ?: "",
                isEnabled = isEnabled ?: true,
                shopRetailerClickTrackingEvent = shopRetailerClickTrackingEvent?.fragments?.trackingEventData,
                loadTrackingEvent = loadTrackingEvent?.fragments?.trackingEventData,
                viewTrackingEvent = viewTrackingEvent?.fragments?.trackingEventData,
                viewItemListTrackingEvent = viewItemListTrackingEvent?.fragments?.trackingEventData,
                itemCardClickTrackingEvent = itemCardClickTrackingEvent?.fragments?.trackingEventData,
                changeQuantityTrackingEvent = changeQuantityTrackingEvent?.fragments?.trackingEventData,
                addToCartClickTrackingEvent = addToCartClickTrackingEvent?.fragments?.trackingEventData
            )
        }
    }

    data class Input(
        val cacheKey: String,
        val postalCode: String
    )

    data class Output(
        val shopRetailerFormatString: String,
        val titleString: String,
        val isEnabled: Boolean,
        val shopRetailerClickTrackingEvent: TrackingEvent? = null,
        val loadTrackingEvent: TrackingEvent? = null,
        val viewTrackingEvent: TrackingEvent? = null,
        val viewItemListTrackingEvent: TrackingEvent? = null,
        val itemCardClickTrackingEvent: TrackingEvent? = null,
        val addToCartClickTrackingEvent: TrackingEvent? = null,
        val changeQuantityTrackingEvent: TrackingEvent? = null
    ) {
        companion object {
            /**
             * Placeholder with blank strings, section disabled and no tracking events, for use
             * before any response is mapped.
             */
            val EMPTY =
                Output(shopRetailerFormatString = "", titleString = "", isEnabled = false)
        }
    }
}
