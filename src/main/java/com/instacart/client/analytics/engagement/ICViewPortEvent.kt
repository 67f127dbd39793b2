/*
 * Describes a viewport tracking event by its type, a map of event names and its tracking
 * parameters. Each TYPE carries its own fixed eventKey string.
 */
package com.instacart.client.analytics.engagement

import com.instacart.client.api.analytics.ICTrackingParams

data class ICViewPortEvent(
    val type: ICViewPortEvent.TYPE,
    val eventNames: Map<String, String>,
    val params: ICTrackingParams
) {
    enum class TYPE(val eventKey: String) {
        FIRST_PIXEL("first_pixel"),
        VIEWABLE("viewable"),
        FEATURED_PRODUCT_ADD("featured_product_add_to_cart"),
        FEATURED_PRODUCT_CLICK("featured_product_click"),
        FEATURED_PRODUCT_OUT_OF_STOCK("featured_product_out_of_stock"),
    }
}
