/*
 * Holds optional quantity attributes for per-each and by-weight picking.
 */
package com.instacart.client.items.core.quantity

data class ICPickerSpec(
    val each: ICQtyAttributes? = null,
    val weight: ICQtyAttributes? = null
)
