/*
 * Shows one availability group row with a label, an availability window and an optional action
 * that navigates to a tab. The Holder styles the action view once at creation, using the app's
 * primary action color and a rounded ripple background. onBind then sets only text and the click
 * listener. Taps are reported through the model's onNavigateToTab callback, which receives the
 * action's tab name.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.retailer.ICRetailerAvailabilityData
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICRetailerInfoAvailabilityGroupAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * onNavigateToTab is called with the tabName of the group's action, and only when that action
     * exists.
     */
    data class RenderModel(
        val availabilityGroup: ICRetailerAvailabilityData.AvailabilityGroup,
        val onNavigateToTab: (String) -> Unit
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.ic__retailer_info_availability_group_label)
        val window: TextView = itemView.findViewById(R.id.ic__retailer_info_availability_group_window)
        val action: TextView = itemView.findViewById(R.id.ic__retailer_info_availability_group_action)

        init {
            // The styling is done in init so it runs once per created holder rather than on each
            // bind. It reads the style from the holder's own context.
            action.setTextColor(ICAppStylingConfigProvider.getStyle(this.context).primaryActionColor)
            action.background = ICRippleUtils.rounded(action, null)
        }
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_availability_group))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        holder as Holder
        model as RenderModel
        val availabilityGroup = model.availabilityGroup
        val onNavigateToTab = model.onNavigateToTab

        holder.label.text = availabilityGroup.label
        // availability is nullable. When it is absent the window text becomes null and the view
        // shows nothing.
        holder.window.text = availabilityGroup.availability?.window
        val availabilityGroupAction = availabilityGroup.action?.data
        // Both branches assign the text and the listener. A recycled row that once had an action
        // therefore never keeps its old label or callback.
        if (availabilityGroupAction != null) {
            holder.action.text = availabilityGroupAction.label
            // The lambda captures this bind's action data and callback, so a tap navigates to the
            // tab of the row currently shown.
            holder.action.setOnClickListener { onNavigateToTab(availabilityGroupAction.tabName) }
        } else {
            // The action view is not hidden. It is left with no text and no listener, so tapping
            // it does nothing.
            holder.action.text = null
            holder.action.setOnClickListener(null)
        }
    }
}
