/*
 * Builds the recycler delegate for one gift card image tile. Cards are matched by id and compared
 * by equality. Each created view inflates the tile and restyles the shared border. Each bind loads
 * the card's image, shows the border only when the card is selected, and sends taps to the card's
 * selection callback.
 */
package com.instacart.client.checkout.v3.gift

import android.graphics.drawable.GradientDrawable
import coil.loadAny
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutGiftCardImageBinding
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.dpToPx
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer

internal object ICCheckoutGiftCardImageDelegate {
    // Shared selection border, restyled with the header colors each time a card view is created.
    val border = GradientDrawable()

    fun CardImageDelegate(): ICItemDelegate<ICCheckoutGiftCardsRenderModel.Card> {
        val builder = ICAdapterDelegate.builder(ICCheckoutGiftCardsRenderModel.Card::class.java, null)
        builder.differ = object : ICDiffer<ICCheckoutGiftCardsRenderModel.Card> {
            // Identity is the card id, so a card whose image or selection changes counts as the
            // same item.
            override fun areItemsTheSame(old: ICCheckoutGiftCardsRenderModel.Card, new: ICCheckoutGiftCardsRenderModel.Card): Boolean = old.id == new.id

            override fun areContentsTheSame(old: ICCheckoutGiftCardsRenderModel.Card, new: ICCheckoutGiftCardsRenderModel.Card): Boolean = old == new

            override fun getChangePayload(old: ICCheckoutGiftCardsRenderModel.Card, new: ICCheckoutGiftCardsRenderModel.Card): Any? = new
        }
        builder.spanCount = null
        builder.shouldCountForAccessibility = true

        return builder.build { args ->
            val context = args.context
            val binding = IcCheckoutGiftCardImageBinding.inflate(args.inflater, args.parent, false)

            // This runs once per created view, not per bind. Every view writes to the same
            // drawable, so the most recently created view's context sets the colors that all
            // selected cards show.
            border.setColor(ICAppStyleManager.getHeaderBgColor(context))

            val borderWidth = 2.dpToPx().toInt()
            border.setStroke(borderWidth, ICAppStyleManager.getHeaderStyle(context).titleColor)

            ICViewInstance<ICCheckoutGiftCardsRenderModel.Card>(binding.root, null, null) { renderModel ->
                binding.cardImage.loadAny(renderModel.image)

                // Views are reused, so the background must be cleared on unselected cards;
                // otherwise a recycled view that last showed a selected card would keep the
                // border.
                binding.root.background = if (renderModel.isSelected) border else null

                binding.root.setOnClickListener {
                    // Tapping an unselected card reports its id, while tapping the selected card
                    // reports an empty string in its place.
                    if (!renderModel.isSelected) {
                        renderModel.functions.onCardSelected(renderModel.id)
                    } else {
                        renderModel.functions.onCardSelected("")
                    }
                }
            }
        }
    }
}
