/*
 * Shows an ICDeliveryMessageRenderModel in a list row made of one TextView inflated from the order
 * status message layout. isForObject accepts only that model, and onCreate wraps the inflated
 * TextView in an ILSimpleViewHolder. onBind casts both back and applies the message text, the text
 * color and the background color.
 */
package com.instacart.client.quicksearch.delegate

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.setBackgroundColorResId
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.receipt.model.ICDeliveryMessageRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICDeliveryMessageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is ICDeliveryMessageRenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ILSimpleViewHolder(ICViewGroups.inflate<TextView>(parent, R.layout.ic__order_status_message))

  override fun onBind(holder: RecyclerView.ViewHolder, rawItem: Any, position: Int) {
    // Smart-casts the holder for the lines below; a holder not built by this onCreate would throw
    // ClassCastException here.
    holder as ILSimpleViewHolder<*>
    val item = rawItem as ICDeliveryMessageRenderModel
    (holder.view as TextView).setTextAsync(item.message)
    ICTextViews.setTextColorResId((holder.view as TextView), item.textColorRes)
    (holder.view as TextView).setBackgroundColorResId(item.backgroundColorRes)
  }
}
