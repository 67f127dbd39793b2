/*
 * Holds one nullable string-and-quantity pair, empty until a caller assigns it.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.items.ICItemQuantity
import kotlin.Pair

class ICCartQuantityPickerCache {
    var cachedQuantityPair: Pair<String, ICItemQuantity>? = null
}
