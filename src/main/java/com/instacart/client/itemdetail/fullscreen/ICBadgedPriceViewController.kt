/*
 * Writes an ICItemPrice into an ICBadgedPriceView. An icon badge built from the price's badge, or
 * the default one, supplies the color for both the icon tint and the badge text. Then the badge
 * text and the limit text are chosen, and each view is shown only when its text is present.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.core.view.isVisible
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.browse.items.ICItemPriceIconBadge
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.library.util.ILT

open class ICBadgedPriceViewController(val mView: ICBadgedPriceView) {

    open fun bind(price: ICItemPrice) = with(mView) {
        val iconBadge = ILT.ifNull(
            price.badge?.let {
                ICItemPriceIconBadge.create(context, it)
            },
            ICItemPriceIconBadge.defaultBadge(context)
        )
        // A badge with no icon resource clears whatever drawable this recycled view had before.
        badgeIcon.setImageDrawable(iconBadge.iconRes?.let {
            context.getDrawableCompatTintInt(it, iconBadge.textColor)
        })
        badgeView.setTextColor(iconBadge.textColor)
        val labelBadge = price.badge
        // The label wins over the disclaimer; with no badge and a disclaimer of "Limit 2", that
        // text lands in the badge view, and a blank result hides both icon and text.
        val text = if (labelBadge != null) labelBadge.label else price.disclaimer
        val empty = text.isNullOrBlank()
        badgeIcon.isVisible = !empty
        badgeView.isVisible = !empty
        badgeView.text = text

        // The limit text is only shown for badged prices, preferring the disclaimer over the sublabel
        val limitBadge = price.badge
        val couponLimitText = if (limitBadge != null) {
            if (ILT.isEmpty(price.disclaimer)) {
                limitBadge.sublabel
            } else {
                price.disclaimer
            }
        } else {
            ""
        }
        limitView.isVisible = !couponLimitText.isNullOrEmpty()
        limitView.text = couponLimitText
    }
}
