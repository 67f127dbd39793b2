/*
 * Shows a deal price row: the badged price plus an optional applied-deal label. onCreate inflates
 * the layout, and the holder's init prepares a tinted checkmark beside the label once per holder,
 * so onBind only sets the price and the label text.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.updateBounds
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.context
import com.instacart.client.core.dpToPx
import com.instacart.client.core.getDrawableCompatTintRes
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.resources
import com.instacart.client.itemdetail.model.ICDealPriceModel
import com.instacart.client.starmarket.R

class ICDealPriceRowAdapterDelegate : ICAdapterDelegate<ICDealPriceRowAdapterDelegate.DealPriceViewHolder, ICDealPriceModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICDealPriceModel
    }

    override fun onCreate(parent: ViewGroup): DealPriceViewHolder {
        val view = parent.inflate<View>(R.layout.ic__itemdetail_row_deal_pricing)
        return DealPriceViewHolder(view)
    }

    override fun onBind(holder: DealPriceViewHolder, model: ICDealPriceModel, position: Int) {
        holder.badgedPriceViewController.bind(model.itemPrice)

        // The label is hidden when the deal, its applied method or its label is null, and also
        // when the label is empty.
        val text = model.itemPrice.deal?.appliedMethod?.label ?: ""
        holder.appliedLabel.text = text
        holder.appliedLabel.isGone = text.isEmpty()

    }

    class DealPriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val appliedLabel: TextView = itemView.findViewById(R.id.ic__itemdetail_button_applied_label)
        val badgedPriceViewController = ICBadgedPriceViewController(ICBadgedPriceView(view))

        init {
            // The checkmark is sized to a 10dp square because a compound drawable set through
            // setCompoundDrawables needs explicit bounds to draw.
            val drawable = context.getDrawableCompatTintRes(R.drawable.snacks_checkmark, R.color.ic__text_quaternary)
            with(drawable) {
                val size = 10.dpToPx(resources.displayMetrics).toInt()
                updateBounds(right = size, bottom = size)
            }
            appliedLabel.setCompoundDrawables(drawable, null, null, null)
            // Adds 4dp of space between the checkmark and the label text.
            appliedLabel.compoundDrawablePadding = 4.dpToPx(resources.displayMetrics).toInt()
        }
    }
}
