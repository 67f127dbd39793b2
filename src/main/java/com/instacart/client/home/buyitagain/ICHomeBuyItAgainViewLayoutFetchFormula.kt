/*
 * Fetches the home buy-it-again section layout for a postal code through Apollo and flattens it
 * into an Output of display strings, an enabled flag and optional tracking events.
 * ICRetryEventFormula is the base class, and it calls the operation override with each Input. The
 * single Apollo result is mapped synchronously, so the Output mirrors one response with no extra
 * state.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeBuyItAgainViewLayoutFetchFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICHomeBuyItAgainViewLayoutFetchFormula.Input, ICHomeBuyItAgainViewLayoutFetchFormula.Output>() {
    /**
     * Runs the layout query under input.cacheKey and maps the one emitted response into Output.
     */
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            input.cacheKey,
            BuyItAgainViewLayoutQuery(postalCode = input.postalCode)
        ).map { data ->
            // A layout without the buy-it-again section leaves the section disabled.
            val section = data.viewLayout.globalHome.buyItAgain
            // With no section, this yields "", "", false and all-null events, which equals EMPTY
            // field for field. With a section, each event is taken from its trackingEvent fragment
            // and may still be null.
            Output(
                shopRetailerFormatString = section?.shopRetailerString ?: "",
                titleString = section?.titleString ?: "",
                isEnabled = section != null,
                shopRetailerClickTrackingEvent = section?.shopRetailerClickTrackingEvent?.fragments?.trackingEvent,
                loadTrackingEvent = section?.loadTrackingEvent?.fragments?.trackingEvent,
                viewTrackingEvent = section?.viewTrackingEvent?.fragments?.trackingEvent,
                viewItemListTrackingEvent = section?.viewItemListTrackingEvent?.fragments?.trackingEvent,
                itemCardClickTrackingEvent = section?.itemCardClickTrackingEvent?.fragments?.trackingEvent,
                changeQuantityTrackingEvent = section?.changeQuantityTrackingEvent?.fragments?.trackingEvent,
                addToCartClickTrackingEvent = section?.addToCartClickTrackingEvent?.fragments?.trackingEvent
            )
        }
    }

    /**
     * cacheKey is passed as the query call's first argument, and postalCode is the only query
     * variable.
     */
    data class Input(
        val cacheKey: String,
        val postalCode: String
    )

    /**
     * The tracking events default to null, so a disabled Output needs only the two strings and the
     * flag.
     */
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
             * Same value operation produces when the layout lacks the buy-it-again section.
             */
            val EMPTY =
                Output(shopRetailerFormatString = "", titleString = "", isEnabled = false)
        }
    }
}
