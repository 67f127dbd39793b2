/*
 * Lets a delegating adapter claim ICOrderParameterRenderModel items and show each one in an
 * inflated ICNewParameterRowView, which renders the model itself through bind. isForObject decides
 * which items reach onCreate and onBind.
 */
package com.instacart.client.core.features.order.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.features.order.model.ICOrderParameterRenderModel
import com.instacart.client.core.features.order.view.ICNewParameterRowView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICDeliveryTimeAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICOrderParameterRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout root must be an ICNewParameterRowView, or this cast throws.
        return ILSimpleViewHolder(
            ICViewGroups.inflate(parent, R.layout.ic__order_row_new_parameter) as ICNewParameterRowView
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Generic types are erased at runtime, so this cast holds only because onCreate built the
        // holder around an ICNewParameterRowView.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as ILSimpleViewHolder<ICNewParameterRowView>
        viewHolder.view.bind(item as ICOrderParameterRenderModel)
    }
}
