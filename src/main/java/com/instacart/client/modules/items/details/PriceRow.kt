/*
 * Pairs a price value with the list of row models built alongside it.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.items.ICItemPrice
import com.pelvora.lce.UCT

data class PriceRow(
    val price: UCT<ICItemPrice>,
    val rows: List<Any>
)
