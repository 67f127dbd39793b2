/*
 * Gathers the promotion parts of a price: its badge, the badge's sublabel and the disclaimer. The
 * sublabel is null whenever the badge is null.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import kotlin.jvm.JvmStatic

data class ICItemPromotionModel(
    val badge: ICItemPrice.Badge?,
    val subLabel: String?,
    val disclaimer: String?
) {

    companion object {
        @JvmStatic
        fun create(price: ICItemPrice): ICItemPromotionModel {
            return ICItemPromotionModel(
                badge = price.badge,
                subLabel = price.badge?.sublabel,
                disclaimer = price.disclaimer
            )
        }
    }
}
