/*
 * Maps an item price badge to display styling: a text color plus either an icon resource or a
 * background drawable resource. A Context is needed because colors are resolved to color ints when
 * the badge is built, while the icon and background stay as resource ids for the view to load
 * later.
 */
package com.instacart.client.browse.items

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.starmarket.R

/**
 * Each factory in this class sets exactly one of iconRes or background and leaves the other null.
 */
data class ICItemPriceIconBadge(
    val textColor: Int,
    val iconRes: Int? = null,
    val background: Int? = null
) {

    companion object {

        @JvmStatic
        fun defaultBadge(context: Context): ICItemPriceIconBadge = ICItemPriceIconBadge(
            textColor = ContextCompat.getColor(context, R.color.ic__browse_bg_salered),
            iconRes = R.drawable.snacks_coupons
        )

        @JvmStatic
        fun create(context: Context, badge: ICItemPrice.Badge): ICItemPriceIconBadge {

            // Branches are checked top to bottom and the first true check wins, so a badge that
            // passes several checks gets the earliest style. For example, a badge that is both a
            // deal and BOGO gets the coupon icon, not the lightning one.
            return when {
                badge.isDeal() -> defaultBadge(context)
                badge.isClipCoupon() -> defaultBadge(context)
                badge.isBogo() -> ICItemPriceIconBadge(
                    textColor = ContextCompat.getColor(context, R.color.ic__browse_bg_salered),
                    iconRes = R.drawable.snacks_lightning
                )
                badge.isRetailerPromotion() -> ICItemPriceIconBadge(
                    textColor = ContextCompat.getColor(context, R.color.ic__browse_bg_salered),
                    iconRes = R.drawable.snacks_lightning
                )
                badge.isDeliveryPromotion() -> ICItemPriceIconBadge(
                    textColor = ContextCompat.getColor(context, R.color.ic__delivery_promo_badge_text),
                    background = R.drawable.ic__bg_deliverypromo_tag
                )
                // Any badge that matches none of these checks falls through to the plain sale tag
                // background with the accent text color.
                badge.isExpressMemberDiscount() -> ICItemPriceIconBadge(
                    textColor = ContextCompat.getColor(context, R.color.ic__text_on_accent_express),
                    background = R.drawable.ic__browse_bg_expresstag
                )
                else -> ICItemPriceIconBadge(
                    textColor = ContextCompat.getColor(context, R.color.ic__text_on_accent),
                    background = R.drawable.ic__browse_bg_saletag
                )
            }
        }
    }
}
