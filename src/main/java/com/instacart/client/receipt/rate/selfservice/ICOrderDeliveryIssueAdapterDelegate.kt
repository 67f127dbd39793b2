/*
 * Lets a RecyclerView show ICOrderDeliveryIssueAdaptor items. It claims matching models, inflates
 * the delivery-issue row layout and binds the model into the row. Each holder registers itself as
 * its row's listener. On a tap it flips the model's checked flag, rebinds the row, and then passes
 * the event to the outer listener.
 */
package com.instacart.client.receipt.rate.selfservice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.rate.models.ICOrderDeliveryIssueAdaptor
import com.instacart.client.starmarket.R

class ICOrderDeliveryIssueAdapterDelegate(
    private val listener: ICOrderDeliveryIssueRowView.Listener
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * The delegate is chosen by this check, so onBind only ever receives
     * ICOrderDeliveryIssueAdaptor models.
     */
    override fun isForObject(item: Any): Boolean {
        return item is ICOrderDeliveryIssueAdaptor
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val rowView = ICViewGroups.inflate<ICOrderDeliveryIssueRowView>(parent, R.layout.ic__rate_row_orderdelivery)
        return OrderDeliveryHolder(rowView, listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // Both casts rely on isForObject and onCreate. Any other model or holder type would throw
        // ClassCastException.
        val orderDeliveryIssueAdaptor = model as ICOrderDeliveryIssueAdaptor
        val orderDeliveryHolder = holder as OrderDeliveryHolder
        orderDeliveryHolder.rowView.bind(orderDeliveryIssueAdaptor)
    }

    private class OrderDeliveryHolder (
        val rowView: ICOrderDeliveryIssueRowView,
        val listener: ICOrderDeliveryIssueRowView.Listener
    ) : RecyclerView.ViewHolder(rowView), ICOrderDeliveryIssueRowView.Listener {

        init {
            // The listener is set once per holder and stays in place across every later rebind of
            // the recycled row.
            rowView.setListener(this)
        }

        override fun onOrderDeliveryIssueChanged(
            orderDeliveryIssueAdaptor: ICOrderDeliveryIssueAdaptor,
            checked: Boolean
        ) {
            // Example: an unchecked model gives checked = true from the row. The flag becomes
            // true, the rebind loads the masked issue image, and then the outer listener receives
            // true along with the already-updated model.
            orderDeliveryIssueAdaptor.mIsChecked = !orderDeliveryIssueAdaptor.mIsChecked
            rowView.bind(orderDeliveryIssueAdaptor)
            listener.onOrderDeliveryIssueChanged(orderDeliveryIssueAdaptor, checked)
        }
    }
}
