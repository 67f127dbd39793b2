/*
 * Event names and parameter keys used when building Firebase bundles: EVENT_ constants name events
 * and PARAM_ constants name bundle keys.
 */
package com.instacart.client.api.analytics

object ICFirebaseConsts {
    const val EVENT_SIGN_UP = "sign_up"
    const val PARAM_METHOD = "method"

    const val EVENT_ADD_TO_CART = "add_to_cart"

    const val EVENT_VIEW_ITEM = "view_item"

    const val PARAM_ITEM_ID = "item_id"
    const val PARAM_PRICE = "price"
    const val PARAM_CURRENCY = "currency"

    const val PARAM_QUANTITY = "quantity"
}
