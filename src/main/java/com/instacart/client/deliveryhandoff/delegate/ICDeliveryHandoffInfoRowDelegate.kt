/*
 * Shows a list row with a title on one side and content text on the other, for delivery handoff
 * info. It accepts only RenderModel items and diffs them through ICIdentifiableDiffer. onCreate
 * inflates ic__view_step_state_delivery_handoff and wraps it in IcStorefrontTextSwitchBinding.
 * onBind writes the two strings, hides the ImageView and adjusts the start padding.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.snacks.utils.SnacksUtils

class ICDeliveryHandoffInfoRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun itemDiffer(): ICDiffer<*> {
        return ICIdentifiableDiffer
    }

    data class RenderModel(
        override val id: String,
        val title: String,
        val content: String,
    ): ICIdentifiable, ICUsesCustomPayload

    class ViewHolder(val binding: IcStorefrontTextSwitchBinding) : RecyclerView.ViewHolder(binding.rootView as ILForegroundConstraintLayout)

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * Generated bind looks up every child the binding declares. The inflated layout must
         * contain all of those ids.
         */
        val binding = IcStorefrontTextSwitchBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ic__view_step_state_delivery_handoff, parent, false))
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        val holder = holder as ViewHolder
        // The cast smart-casts item to RenderModel for the rest of the method and throws if
        // another type arrives.
        item as RenderModel
        val binding = holder.binding
        (binding.textSwitchLeftText as ICNonActionTextView).setText(item.title)
        (binding.textSwitchRightGroup as ICNonActionTextView).setText(item.content)
        (binding.textSwitchRightText as ImageView).visibility = View.GONE
        val rootView = binding.rootView as ILForegroundConstraintLayout
        // setPaddingRelative sets the start padding to 32dp in pixels and passes the current top,
        // end and bottom values back unchanged. Repeated binds on a recycled holder therefore
        // leave the same padding.
        rootView.setPaddingRelative(SnacksUtils.dpToPx(32), rootView.paddingTop, rootView.paddingEnd, rootView.paddingBottom)
    }
}
