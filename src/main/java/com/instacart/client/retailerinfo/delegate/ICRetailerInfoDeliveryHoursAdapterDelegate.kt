/*
 * Shows one delivery-hours row as a label and a value, with the value colored by whether the entry
 * is closed. isForObject accepts ICRetailerDeliveryHours only, and onBind expects a Holder made by
 * onCreate.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.retailer.ICRetailerDeliveryHours
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R

class ICRetailerInfoDeliveryHoursAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICRetailerDeliveryHours
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val itemModel = item as ICRetailerDeliveryHours
        holder.name.text = itemModel.name
        holder.value.text = itemModel.value
        // Both branches set a color on every bind, so a recycled row that showed a closed entry in
        // the warning color is reset to the secondary color for an open one.
        val color = holder.itemView.getColor(
            if (itemModel.isClosed) R.color.ic__warning else R.color.ic__text_color_secondary
        )
        holder.value.setTextColor(color)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_delivery_hours))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = itemView.findViewById(R.id.ic__retailer_info_delivery_hours_name)
        val value: TextView = itemView.findViewById(R.id.ic__retailer_info_delivery_hours_value)
    }
}
