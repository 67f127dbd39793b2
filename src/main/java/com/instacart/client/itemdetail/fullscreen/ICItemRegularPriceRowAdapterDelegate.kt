/*
 * Adapter delegate that claims RegularPriceRenderModel items, inflates the regular price row
 * layout and copies the model's price, affix and per-measure strings into the holder's text views.
 * isForObject selects this delegate, onCreate builds one holder per inflated row, and onBind
 * reuses that holder's cached views for each item it is given.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
import com.instacart.client.starmarket.R

internal class ICItemRegularPriceRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean =
        item is ICItemPriceRenderModelFactory.RegularPriceRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return PriceViewHolder(
            parent.inflate(R.layout.ic__itemdetail_row_regular_price)
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, data: Any, position: Int) {
        // Both casts rely on isForObject having matched, so a holder or item of another type
        // throws ClassCastException here.
        val vh = holder as PriceViewHolder
        data as ICItemPriceRenderModelFactory.RegularPriceRenderModel

        vh.priceView.text = data.price
        vh.priceAffixView.text = data.priceAffix
        vh.pricePerMeasureView.text = data.pricePerMeasure
    }

    /**
     * Finds the three text views once per inflated row, so binds never repeat findViewById.
     */
    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price)
        val priceAffixView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price_affix)
        val pricePerMeasureView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_price_per_measure)
    }
}
