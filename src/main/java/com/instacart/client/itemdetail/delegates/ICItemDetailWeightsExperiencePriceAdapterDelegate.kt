/*
 * Renders one item-detail price row: two side-by-side prices, an optional sale label, an optional
 * struck-through full price with its label, and an optional info icon that shows a disclaimer
 * toast. isForObject claims only ICItemWeightsExperiencePriceRenderModel items. onCreate inflates
 * the row into a PriceViewHolder, which looks up every view once and tints the info icon. onBind
 * then copies the model's fields into those views and hands each price side to
 * PriceViewComponent.render, which picks colour and font from the price's flags.
 */
package com.instacart.client.itemdetail.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.context
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setTextColorResId
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.snacks.icon.Icon

import com.instacart.design.internal.tint

class ICItemDetailWeightsExperiencePriceAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return PriceViewHolder(
            view = parent.inflate(R.layout.ic__itemdetail_row_weights_experience_price)
        )
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICItemWeightsExperiencePriceRenderModel
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        // These casts rely on isForObject having matched the item and onCreate having built the
        // holder; any other pairing throws ClassCastException.
        holder as PriceViewHolder
        item as ICItemWeightsExperiencePriceRenderModel
        holder.leftPriceView.render(item.leftPrice)
        holder.rightPriceView.render(item.rightPrice)
        holder.saleLabelView.text = item.saleLabel
        // Null, empty and whitespace-only labels all hide the view.
        holder.saleLabelView.isGone = item.saleLabel.isNullOrBlank()

        // Only fullPrice is tested, so a present full price with a null fullPriceLabel still shows
        // the label view, with no text.
        val hasFullPrice = item.fullPrice.isNotNullOrEmpty()
        if (hasFullPrice) {
            holder.fullPriceLabel.text = item.fullPriceLabel
            holder.fullPrice.text = item.fullPrice
            // OR-ing keeps the view's other paint flags; when there is no full price the flag
            // stays set, but the view is hidden below.
            holder.fullPrice.paintFlags = holder.fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.fullPrice.isVisible = hasFullPrice
        holder.fullPriceLabel.isVisible = hasFullPrice

        // A listener is attached only for a non-null disclaimer; for a blank one it is attached
        // but unreachable, because the icon is hidden on the next step.
        item.infoBadgeDisclaimer?.let { disclaimer ->
            holder.infoIcon.setOnClickListener { view ->
                Toast.makeText(view.context, disclaimer, Toast.LENGTH_LONG).show()
            }
        }
        holder.infoIcon.isGone = item.infoBadgeDisclaimer.isNullOrBlank()
    }

    /**
     * Every view lookup happens once per holder here, so onBind only sets values on views already
     * found.
     */
    class PriceViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val leftPriceView = PriceViewComponent(
            priceView = itemView.findViewById(R.id.ic__itemdetail_text_left_price),
            priceAffixView = itemView.findViewById(R.id.ic__itemdetail_text_left_price_affix)
        )
        val rightPriceView = PriceViewComponent(
            priceView = itemView.findViewById(R.id.ic__itemdetail_text_right_price),
            priceAffixView = itemView.findViewById(R.id.ic__itemdetail_text_right_price_affix)
        )
        val saleLabelView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_sale_label)
        val fullPriceLabel: TextView = itemView.findViewById(R.id.ic__itemdetail_text_full_price_label)
        val fullPrice: TextView = itemView.findViewById(R.id.ic__itemdetail_text_full_price)
        /**
         * The tint uses primaryActionColor from the styling config and is applied once, when the
         * holder is created, not on each bind.
         */
        val infoIcon: ImageView = itemView.findViewById<ImageView>(R.id.ic__itemdetail_price_info_icon).apply {
            setImageDrawable(
                Icon.INFO.toDrawable(this@PriceViewHolder.context).tint(
                    ICAppStylingConfigProvider.getStyle(this@PriceViewHolder.context).primaryActionColor
                )
            )
        }
    }

    /**
     * Pairs a price text with its affix text so both are always styled the same way.
     */
    class PriceViewComponent(
        val priceView: TextView,
        val priceAffixView: TextView
    ) {
        fun render(price: ICItemWeightsExperiencePriceRenderModel.Price) {
            priceView.text = price.price
            priceAffixView.text = price.priceAffix
            // A sale price colours both the number and its affix; otherwise both use the header
            // text colour.
            val colorResId = if (price.isSalePrice) R.color.ic__sale_item else R.color.ic__text_header
            priceView.setTextColorResId(colorResId)
            priceAffixView.setTextColorResId(colorResId)
            val fontResId = if (price.isSelected) R.font.ds_bold else R.font.ds_regular
            // The font is loaded once from priceView's context and shared by both views, so a
            // selected price shows its number and affix in bold.
            val fontCompat = priceView.context.getFontCompat(fontResId)
            priceView.typeface = fontCompat
            priceAffixView.typeface = fontCompat
        }
    }
}
