/*
 * Supplies a fixed closing piece for the delivery handoff step list. It inflates one layout and
 * binds no data, since onBind is not overridden, so every model renders the same view.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICDeliveryHandoffStepBottomDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, ICDeliveryHandoffStepBottomDelegate.RenderModel>() {
    /**
     * The id is the only field, so it alone separates one item from another when diffing.
     */
    data class RenderModel(override val id: String) : ICIdentifiable

    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    /**
     * Returning false keeps this decorative row out of the accessibility item count.
     */
    override fun shouldCountForAccessibility(): Boolean {
        return false
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__view_delivery_handoff_step_bottom, parent, false)
        // An anonymous holder is enough because no child views are read after inflation.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
