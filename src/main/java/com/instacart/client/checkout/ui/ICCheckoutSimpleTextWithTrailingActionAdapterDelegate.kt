/*
 * Declares the row model for a heading with optional trailing text, and builds an adapter delegate
 * for it whose views come from ICCheckoutSimpleTextWithTrailingActionViewBuilder.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import androidx.annotation.FontRes
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color

class ICCheckoutSimpleTextWithTrailingActionAdapterDelegate {
    companion object {
        /**
         * Each call builds a new delegate that matches items by the RenderModel class.
         */
        fun delegate(): ICItemDelegate<RenderModel> =
            ICAdapterDelegate.builder(RenderModel::class.java).build(ICCheckoutSimpleTextWithTrailingActionViewBuilder)
    }

    data class RenderModel(
        override val id: String,
        val headingText: Text,
        val trailingText: Text?,
        val onClick: (() -> Unit)? = null,
        val withVerticalMargins: Boolean = true
    ) : ICIdentifiable, ICUsesCustomPayload {
        /**
         * fontResId has no default, so every Text must name a font; a null size or color leaves
         * the view's current value in place.
         */
        data class Text(
            val text: CharSequence,
            val textSizeSp: Float? = null,
            val textColor: Color? = null,
            @FontRes val fontResId: Int
        )
    }
}
