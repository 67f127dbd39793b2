/*
 * Carries the optional badge, sublabel and disclaimer for one promotion row.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.api.items.ICItemPrice

data class ICItemPromotionRenderModel(
    val badge: ICItemPrice.Badge?,
    val subLabel: String?,
    val disclaimer: String?
)
