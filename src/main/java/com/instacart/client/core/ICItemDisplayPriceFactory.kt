package com.instacart.client.core

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.instacart.client.api.items.ICItemPrice

class ICItemDisplayPriceFactory(
        private val context: Context
) {
    /**
     * The item's price; a discounted price is followed by its struck-through full price. Null
     * when the item has no price.
     */
    fun create(pricing: ICItemPrice): CharSequence? {
        val price = pricing.price ?: return null
        if (!pricing.hasDiscount()) return price
        return SpannableStringBuilder(price)
            .append(' ')
            .append(pricing.fullPrice, StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
