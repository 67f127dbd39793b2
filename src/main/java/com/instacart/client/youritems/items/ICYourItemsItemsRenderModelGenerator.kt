/*
 * Sends analytics events for Your Items rows. trackAnalytics builds a property map from an item
 * and sends it. logButtonViewEvent wraps trackAnalytics so that each pair of event and item is
 * sent at most once per generator instance. The card factory, card util and out-of-stock formula
 * are only held here, for other code to reach.
 */
package com.instacart.client.youritems.items

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.ui.itemcards.ICItemCardBUtil
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesFormula

class ICYourItemsItemsRenderModelGenerator(
    internal val itemCardFactory: ICItemCardFactory,
    internal val itemCardBUtil: ICItemCardBUtil,
    internal val outOfStockAlternativesFormula: ICOutOfStockAlternativesFormula,
    private val analytics: ICAnalyticsInterface
) {
    /**
     * Keys of the view events already sent. Nothing here clears this set, so the de-duplication
     * lasts as long as this instance.
     */
    private val loggedEvents = hashSetOf<String>()

    fun logButtonViewEvent(eventName: String?, item: ICYourItemsItem, displayPosition: Int) {
        // The key joins the event name and the item id. For example, "view" and "42" give
        // "view42".
        val eventKey = eventName.orEmpty() + item.data.itemData.id
        if (!loggedEvents.contains(eventKey)) {
            trackAnalytics(eventName, item, displayPosition)
            loggedEvents.add(eventKey)
        }
    }

    fun trackAnalytics(eventName: String?, item: ICYourItemsItem, displayPosition: Int) {
        // An entry added later replaces an earlier entry with the same key. So featured-ad
        // properties override view-section properties, and the two fixed keys override both.
        val trackingProperties = mutableMapOf<String, Any?>().also { mutableMap ->
            mutableMap += item.data.itemData.viewSection.trackingProperties.value
            mutableMap += item.featuredItemData?.tracking?.trackingProperties?.value ?: emptyMap<String, Any?>()
            mutableMap += "display_position" to displayPosition
            mutableMap += "product_id" to item.data.itemData.productId
        }
        analytics.track(eventName.orEmpty(), trackingProperties)
    }
}
