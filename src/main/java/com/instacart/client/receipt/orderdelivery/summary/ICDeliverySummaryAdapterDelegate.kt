/*
 * Plugs delivery summary rows into a RecyclerView adapter. It claims only ICDeliverySummaryModel
 * items and inflates an ICDeliverySummaryView for each new row. On bind, it hands the model to a
 * Renderer held by the view holder, which forwards it to the view's bind.
 */
package com.instacart.client.receipt.orderdelivery.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.features.order.model.ICDeliverySummaryModel
import com.instacart.client.core.features.order.view.ICDeliverySummaryView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICDeliverySummaryAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Combines both listener contracts so one object can serve the view and the factory's details
     * action.
     */
    interface Listener : ICDeliverySummaryView.Listener, ICDeliverySummaryFactory.Listener

    override fun isForObject(item: Any): Boolean {
        return item is ICDeliverySummaryModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast requires the root of this layout to be an ICDeliverySummaryView; any other root
        // throws here.
        val view = ICViewGroups.inflate(parent, R.layout.ic__order_row_delivery_summary) as ICDeliverySummaryView
        return DeliverySummaryViewHolder(view)
    }

    /**
     * Relies on isForObject having matched the item and on onCreate having created this holder
     * type.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as DeliverySummaryViewHolder).renderer((item as ICDeliverySummaryModel))
    }

    class DeliverySummaryViewHolder(view: ICDeliverySummaryView) : ILSimpleViewHolder<ICDeliverySummaryView>(view) {

        val renderer: Renderer<ICDeliverySummaryModel> = Renderer(view::bind)
    }
}
