/*
 * Shows a disclaimer row of formatted text in a RecyclerView list. onCreate inflates the layout
 * into Holder, which prepares its TextView once, and onBind converts the model's ICFormattedText
 * to a CharSequence using the view's context.
 */
package com.instacart.client.express.placement.paid.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICExpressPaidPlacementDisclaimerDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any) = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as Holder
    val model = item as RenderModel
    // Runs on every bind, replacing text left from an earlier item when the holder is recycled.
    viewHolder.text.text = model.text.toCharSequence(viewHolder.context)
  }

  override fun onCreate(parent: ViewGroup) = Holder(parent.inflate(R.layout.ic__express_paid_placement_row_disclaimer))

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val text: TextView = itemView.findViewById(R.id.text)

    init {
      // Set once per holder so clickable link spans in the disclaimer respond to taps; without it,
      // links would show but taps on them would do nothing.
      text.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  data class RenderModel(
      override val id: String,
      val text: ICFormattedText,
  ) : ICIdentifiable
}
