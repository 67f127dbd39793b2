/*
 * Adapter delegate for sale price rows: it claims SalePriceRenderModel items, inflates the sale
 * price layout and binds the nested regular price strings plus the sale label. A struck-through
 * full price and its label appear only when the full price is non-empty. Express discounts recolor
 * the price, affix and sale label and swap the label background, while other rows restore the
 * styling the holder captured from its freshly inflated layout, so a recycled holder never keeps
 * express colors.
 */
package com.instacart.client.itemdetail.fullscreen

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty

internal class ICItemSalePriceRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean =
        item is ICItemPriceRenderModelFactory.SalePriceRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return PriceViewHolder(
            parent.inflate(R.layout.ic__itemdetail_row_sale_price)
        )
    }

    /**
     * Casts assume isForObject matched; a holder or item of another type throws
     * ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, data: Any, position: Int) {
        val vh = holder as PriceViewHolder
        data as ICItemPriceRenderModelFactory.SalePriceRenderModel

        vh.priceView.text = data.regularPriceRenderModel.price
        vh.priceAffixView.text = data.regularPriceRenderModel.priceAffix
        vh.saleLabelView.text = data.saleLabel
        vh.pricePerMeasureView.text = data.regularPriceRenderModel.pricePerMeasure
        // Null or "" both count as absent, so either hides the full price and its label.
        val isFullPriceVisible = data.regularPriceRenderModel.fullPrice.isNotNullOrEmpty()
        if (isFullPriceVisible) {
            vh.fullPriceLabel.text = data.regularPriceRenderModel.fullPriceLabel
            vh.fullPrice.text = data.regularPriceRenderModel.fullPrice
            // OR keeps the view's other paint flags while adding strike-through; hidden rows keep
            // the flag, which is harmless since the view is gone.
            vh.fullPrice.paintFlags = vh.fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Express discounts use the express brand colors and tag background
        if (data.isExpressDiscount) {
            vh.priceView.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    R.color.ds_brand_express_extra_dark
                )
            )
            vh.priceAffixView.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    R.color.ds_brand_express_extra_dark
                )
            )
            // The !! throws NullPointerException if the drawable cannot be loaded.
            vh.saleLabelView.background =
                AppCompatResources.getDrawable(vh.getContext(), R.drawable.ic__browse_bg_expresstag)!!
            vh.saleLabelView.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    R.color.ic__text_on_accent_express
                )
            )
        } else {
            // Holders are recycled, so a row that last showed an express discount would keep its
            // colors and background unless these defaults are put back.
            vh.priceView.setTextColor(vh.defaultPriceColors)
            vh.priceAffixView.setTextColor(vh.defaultPriceAffixColors)
            vh.saleLabelView.background = vh.defaultSaleLabelBackground
            vh.saleLabelView.setTextColor(vh.defaultSaleLabelColors)
        }
        // Visibility is set on every bind after both branches, so a recycled holder that showed a
        // full price hides it when the new item has none, even though its old text stays.
        vh.fullPrice.isVisible = isFullPriceVisible
        vh.fullPriceLabel.isVisible = isFullPriceVisible
    }

    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price)
        val priceAffixView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price_affix)
        val saleLabelView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_sale_label)
        val pricePerMeasureView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price_per_measure)
        val fullPriceLabel: TextView = itemView.findViewById(R.id.ic__itemdetail_text_full_price_label)
        val fullPrice: TextView = itemView.findViewById(R.id.ic__itemdetail_text_full_price)
        /**
         * Read at construction, before any bind recolors these views, so they hold the layout's
         * own colors and background for the non-express branch to restore.
         */
        val defaultPriceColors = priceView.textColors
        val defaultPriceAffixColors = priceAffixView.textColors
        val defaultSaleLabelColors = saleLabelView.textColors
        val defaultSaleLabelBackground = saleLabelView.background
    }
}
