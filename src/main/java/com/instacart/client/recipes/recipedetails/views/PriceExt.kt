/*
 * Turns item-card prices into styled text: a regular price fully in semibold, and a sale price
 * shown coloured and semibold, followed by a struck-through regular-weight suffix.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICTypefaceSpan
import com.instacart.client.starmarket.R
import com.instacart.design.itemcard.Price

fun Price.Regular.asSpannable(context: Context): Spannable {
    val fontSemiBold = context.getFontCompat(R.font.ds_semibold)
    return SpannableString(price).apply {
        setSpan(ICTypefaceSpan(fontSemiBold), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Price.Sale.asSpannable(context: Context): Spannable {
    val fontSemiBold = context.getFontCompat(R.font.ds_semibold)
    val fontRegular = context.getFontCompat(R.font.ds_regular)
    val colorSale = ContextCompat.getColor(context, R.color.ds_content_berry)
    val saleEndIndex = salePrice.length
    // Skips the single space inserted between the two parts. For example, sale "2.99" with suffix
    // "3.49" yields "2.99 3.49": characters 0–4 are styled as the sale price, and 5–9 are struck
    // through.
    val normalPriceStartIndex = saleEndIndex + 1
    return SpannableString("$salePrice $salePriceSuffix").apply {
        setSpan(ForegroundColorSpan(colorSale), 0, saleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ICTypefaceSpan(fontSemiBold), 0, saleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ICTypefaceSpan(fontRegular), normalPriceStartIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StrikethroughSpan(), normalPriceStartIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
