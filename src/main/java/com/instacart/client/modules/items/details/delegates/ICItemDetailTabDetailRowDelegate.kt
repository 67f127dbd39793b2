/*
 * Binds a label row whose other side shows either plain text or a round badge. onCreate inflates
 * the layout into a Holder. onBind sets the label and shows exactly one of the badge and value
 * views, depending on whether the RenderModel carries a badge.
 */
package com.instacart.client.modules.items.details.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.starmarket.R

class ICItemDetailTabDetailRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        item as RenderModel
        holder as Holder
        holder.label.text = item.label
        // For example, RenderModel("Size", value = "12 oz") shows the value and hides the badge,
        // while RenderModel("Size", badge = b) shows only the badge.
        holder.value.visibility = if (item.badge == null) View.VISIBLE else View.GONE
        holder.badge.visibility = if (item.badge == null) View.GONE else View.VISIBLE
        // The badge view is bound only when a badge is present; otherwise it keeps its old data
        // but stays GONE.
        item.badge?.let { holder.badge.bind(it) }
        // A null value clears any text left on a recycled holder.
        holder.value.text = item.value
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__itemdetail_row_tab_detail))
    }

    data class RenderModel(
        val label: String,
        val value: String? = null,
        val badge: ICBadge? = null
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.ic__item_detail_tab_detail_label)
        val value: TextView = itemView.findViewById(R.id.ic__item_detail_tab_detail_value)
        val badge: ICRoundBadgeView = itemView.findViewById(R.id.ic__item_detail_tab_detail_badge)
    }
}
