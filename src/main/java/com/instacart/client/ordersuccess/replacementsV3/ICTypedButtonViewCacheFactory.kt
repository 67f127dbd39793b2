/*
 * Holds a mutable map from string keys to lists of MaterialButton views, starting empty.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.google.android.material.button.MaterialButton

class ICTypedButtonViewCacheFactory {
    val viewMap: MutableMap<String, MutableList<MaterialButton>> = mutableMapOf()
}
