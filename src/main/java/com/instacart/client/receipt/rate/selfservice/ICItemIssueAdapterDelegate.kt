/*
 * Draws ICItemIssueAdaptor models as ICItemIssueRowView rows. Each holder listens to its own row:
 * on a check change it updates the bound model's flag, rebinds the row and forwards the event to
 * the adapter-level listener.
 */
package com.instacart.client.receipt.rate.selfservice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor
import com.instacart.client.starmarket.R

class ICItemIssueAdapterDelegate(
    val listener: ICItemIssueRowView.Listener
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICItemIssueAdaptor
    }

    /**
     * The model is stored on the holder before binding, so later check callbacks act on the model
     * this recycled holder currently shows.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = model as ICItemIssueAdaptor
        itemViewHolder.item = item
        itemViewHolder.rowView.bind(item)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate(parent, R.layout.ic__rate_row_orderissue) as ICItemIssueRowView
        return ItemViewHolder(view, listener)
    }

    /**
     * The holder registers itself as the row's listener once, at creation, and keeps that role
     * across rebinds.
     */
    class ItemViewHolder(val rowView: ICItemIssueRowView, val listener: ICItemIssueRowView.Listener) : RecyclerView.ViewHolder(rowView), ICItemIssueRowView.Listener {
        var item: ICItemIssueAdaptor? = null

        init {
            rowView.setListener(this)
        }

        override fun onOrderItemCheckedChanged(item: ICItemIssueAdaptor, isChecked: Boolean) {
            // The item is set in onBind, so a callback that fired before any bind would throw
            // here.
            val currentItem = this.item!!
            // Writing the flag into the model keeps the checked state when the row is rebound
            // after scrolling.
            currentItem.isChecked = isChecked
            rowView.bind(currentItem)

            // Passes the bound item, not the callback's item argument.
            listener.onOrderItemCheckedChanged(currentItem, isChecked)
        }
    }
}
