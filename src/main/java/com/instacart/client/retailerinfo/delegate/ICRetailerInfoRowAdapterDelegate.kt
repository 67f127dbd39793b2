/*
 * Binds one retailer info row from ICRetailerInfoRowData: main text, optional subtext, a leading
 * icon and an accessory icon. The Holder looks up its five views once, and onBind fills them on
 * every bind and wires the container's tap to onTap. Whether the row looks actionable depends on
 * data.action. When it is not ICAction.EMPTY, the accessory icon shows and the container gets a
 * rounded ripple foreground; otherwise both are removed.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.retailer.ICRetailerInfoRowData
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundConstraintLayout

class ICRetailerInfoRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val data = item as RenderModel
        val context = holder.itemView.context

        holder.text.text = data.data.formattedText.toCharSequence(context)
        holder.subText.text = data.data.formattedSubtextGroups.toCharSequence(context)
        // An empty subtext group list hides the view so it takes no space in the row.
        holder.subText.isVisible = data.data.formattedSubtextGroups.isNotEmpty()

        // A nullable icon lookup yields a null drawable, which clears the image on a recycled row.
        holder.icon.setImageDrawable(ICIcon.fromSnacks(data.data.icon, true)?.toDrawable(context))
        // The tap listener is set whatever the action, so onTap still fires on rows whose action
        // is EMPTY; only the ripple and accessory icon depend on it.
        holder.container.setOnClickListener(data.onTap)
        holder.actionIcon.setImageDrawable(ICIcon.fromSnacks(data.data.accessoryIcon, true)?.toDrawable(context))
        holder.actionIcon.isVisible = data.data.action != ICAction.EMPTY
        // Setting null in the EMPTY case removes a ripple left from an earlier bind of this
        // holder.
        holder.container.foreground = if (data.data.action != ICAction.EMPTY) ICRippleUtils.rounded(holder.container) else null
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_row))
    }

    data class RenderModel(
        val data: ICRetailerInfoRowData,
        val onTap: () -> Unit
    )

    class Holder(view: View): RecyclerView.ViewHolder(view) {
        val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__retailer_info_row_container)
        val text: TextView = itemView.findViewById(R.id.ic__text)
        val subText: TextView = itemView.findViewById(R.id.ic__subtext)
        val icon: ImageView = itemView.findViewById(R.id.ic__icon)
        val actionIcon: ImageView = itemView.findViewById(R.id.ic__action_icon)
    }
}
