/*
 * Recycler delegate that claims ICItemDisclaimerModel items and shows their body text in a row.
 * The text view is hidden when the body is empty. When each holder is created, it sets the text's
 * gravity from the ICItemDetailDisplays obtained through the context's entry point.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemDisclaimerModel
import com.instacart.client.itemdetails.fullscreen.ICItemDetailDisplays
import com.instacart.client.starmarket.R

class ICItemDisclaimerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICItemDisclaimerModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // These casts rely on isForObject having matched the item and on onCreate having built this
    // holder type.
    holder as DisclaimerHolder
    item as ICItemDisclaimerModel
    holder.disclaimerTextView.text = item.body
    // An empty body is set to GONE, so the row's text view takes no space.
    holder.disclaimerTextView.visibility = if (item.body.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return DisclaimerHolder(parent.inflate(R.layout.ic__itemdetail_row_disclaimer))
  }

  class DisclaimerHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {

    val disclaimerTextView: TextView = itemView.findViewById(R.id.ic__itemdetail_text_disclaimer)

    init {
      val itemDetailDisplays = itemView.context.entryPoint<ICItemDetailDisplays>()
      val gravity = itemDetailDisplays.getDetailsAlignment(itemView.resources)
      // This cast requires the text view's parent in the row layout to be a FrameLayout; any other
      // parent throws ClassCastException.
      val layoutParams = disclaimerTextView.layoutParams as FrameLayout.LayoutParams
      layoutParams.gravity = gravity
      // Assigning the params back makes the view request a new layout with the new gravity.
      disclaimerTextView.layoutParams = layoutParams
    }
  }
}
