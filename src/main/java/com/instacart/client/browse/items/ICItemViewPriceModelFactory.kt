/*
 * Builds the price display for an item view: a fixed empty model for unavailable items, a styled
 * price text and a spoken price description. PriceText and PriceContentDescription each hold an
 * item price and only turn it into characters when asText is called with a view, taking colors,
 * fonts and strings from that view's context. A discounted price follows a different path in both.
 */
package com.instacart.client.browse.items

import android.view.View
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.getICColor
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.library.util.ILSpanTextBuilder
import com.instacart.library.util.isNotNullOrEmpty

class ICItemViewPriceModelFactory {

    /**
     * Empty texts, no badge, no disclaimer and no coupon link, so an unavailable item shows no
     * price.
     */
    val unavailableItemPrice: ICItemViewPriceRenderModel = ICItemViewPriceRenderModel(
        priceText = Text.EMPTY,
        priceContentDescription = Text.EMPTY,
        badgeRenderModel = null,
        disclaimer = "",
        showSeeCouponOffer = false
    )

    data class PriceText(
        val price: ICItemPrice,
        val priceAffix: String
    ) : Text {
        override fun asText(view: View): CharSequence {
            val resources = view.context
            val lightGray = resources.getICColor(R.color.ic__text_quinary)
            val greenBrick = resources.getICColor(R.color.ic__text_highlighted)
            val darkOrange = resources.getICColor(R.color.ic__sale_item)
            val noteDarkBlue = resources.getICColor(R.color.ds_brand_express_extra_dark)

            return ILSpanTextBuilder().run {
                // Discounted path: the price in the sale color, then the affix, then the
                // struck-through full price if there is one, then a trailing space. The sale color
                // becomes the express blue when the badge is an express member discount; a null
                // badge counts as not express.
                if (price.hasDiscount()) {
                    val badge = price.badge
                    val isExpress = badge?.isExpressMemberDiscount() ?: false
                    pushSpan(
                        ICSpan(
                            style = ICSpanStyle(
                                textColor = if (isExpress) noteDarkBlue else darkOrange,
                                typeface = resources.getFontCompat(R.font.ds_semibold)
                            )
                        )
                    )
                    // A null price appends nothing, but the affix spans still follow.
                    price.price?.let { append(it) }
                    popSpan()

                    pushSpan(
                        getSizeSpan(if (isExpress) noteDarkBlue else darkOrange)
                    )
                    append(" ")
                    append(priceAffix)
                    popSpan()

                    if (price.fullPrice.isNotNullOrEmpty()) {
                        append(" ")
                        pushSpan(
                            ICSpan(
                                style = ICSpanStyle(
                                    textColor = lightGray,
                                    strikethrough = true
                                )
                            )
                        )
                        price.fullPrice?.let { append(it) }
                        popSpan()
                    }
                    append(" ")
                } else {
                    // Semibold font-style for default price text
                    pushSpan(
                        ICSpan(
                            style = ICSpanStyle(
                                textColor = greenBrick,
                                typeface = resources.getFontCompat(R.font.ds_semibold)
                            )
                        )
                    )
                    // Here the space after the price sits inside the semibold span, while the
                    // discounted path puts it before the affix.
                    price.price?.let { append(it) }
                    append(" ")
                    popSpan()

                    pushSpan(getSizeSpan(greenBrick))
                    append(priceAffix)
                    popSpan()
                }
                build()
            }
        }

        // Sets only a text color and no typeface, so the affix does not get the semibold face.
        fun getSizeSpan(color: ICColor) = ICSpan(
            style = ICSpanStyle(
                textColor = color
            )
        )
    }

    data class PriceContentDescription(val price: ICItemPrice) : Text {
        override fun asText(view: View): CharSequence {
            val resources = view.context
            val hasCurrentPrice = price.hasDiscount()
            // A missing price becomes an empty string, so the format strings still get an
            // argument.
            var currentPrice = price.price ?: ""
            val originalPrice = price.fullPrice
            if (hasCurrentPrice) {
                // A null or blank full price picks the one-argument current-price string;
                // otherwise both prices fill the two-argument string. Without a discount, the raw
                // price is returned unwrapped.
                currentPrice = if (originalPrice.isNullOrBlank()) {
                    resources.getString(R.string.ic__core_text_current_price, currentPrice)
                } else {
                    resources.getString(R.string.ic__core_text_current_price_original_price, currentPrice, originalPrice)
                }
            }
            return currentPrice
        }
    }
}
