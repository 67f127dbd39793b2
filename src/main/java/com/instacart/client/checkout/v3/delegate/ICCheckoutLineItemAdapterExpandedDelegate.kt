/*
 * Shows one checkout line item as a RecyclerView row. onCreate inflates ic__checkout_line_item
 * into a plain Holder. onBind casts the row's root to ICCheckoutLineItemView and passes it the
 * RenderModel's line item and click callback. Those casts rely on isForObject accepting only
 * RenderModel.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICCheckoutLineItem
import com.instacart.client.checkout.v3.totals.ICCheckoutLineItemView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

internal class ICCheckoutLineItemAdapterExpandedDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICCheckoutLineItemAdapterExpandedDelegate.RenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item_: Any, index: Int) {
        holder as ICCheckoutLineItemAdapterExpandedDelegate.Holder
        val item = item_ as ICCheckoutLineItemAdapterExpandedDelegate.RenderModel

        // The layout's root must be an ICCheckoutLineItemView, or this cast throws
        // ClassCastException.
        val view = holder.itemView as ICCheckoutLineItemView

        val context = view.context
        // Padding is reset on every bind. Top and bottom get the dpToPx result for 4 with the
        // row's context, and left and right are forced to zero.
        val padding = SnacksUtils.dpToPx(4, context)
        view.setPadding(0, padding, 0, padding)
        view.setState(item.lineItem, item.functions.onGeneralActionClick)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__checkout_line_item)
        return ICCheckoutLineItemAdapterExpandedDelegate.Holder(view)
    }

    internal class Holder(view: View) : RecyclerView.ViewHolder(view)

    internal data class RenderModel(
        val lineItem: ICCheckoutLineItem,
        val functions: Functions,
    )

    /**
     * Holds only onGeneralActionClick, which setState receives as the row's action handler.
     */
    internal class Functions(
        val onGeneralActionClick: (action: ICAction) -> Unit
    ) : ICIdentical()
}
