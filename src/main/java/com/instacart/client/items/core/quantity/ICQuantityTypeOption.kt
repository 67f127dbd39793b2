/*
 * Describes one selectable quantity mode: its attributes, measure and unit label, with pricing
 * text that defaults to empty.
 */
package com.instacart.client.items.core.quantity

import com.instacart.client.api.items.quantity.ICQtyMeasure

data class ICQuantityTypeOption(
    val attributes: ICQtyAttributes,
    val measure: ICQtyMeasure,
    val localizedUnitString: String,
    val priceAffix: String = "",
    val pricingAttribute: String = ""
)
