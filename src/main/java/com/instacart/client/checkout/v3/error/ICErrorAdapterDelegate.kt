/*
 * Inflates and binds the single-error row that ICErrorModelBuilder emits: a title, a description
 * and one action button. Holder looks up its three views once, when it is built, and onBind copies
 * the RenderModel's text into them and wires the button to the model's click callback.
 */
package com.instacart.client.checkout.v3.error

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICErrorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__checkout_single_error))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // Both casts rely on the adapter routing here only items that isForObject accepts and only
    // holders that onCreate made.
    holder as Holder; item as RenderModel
    holder.title.text = item.title
    holder.description.text = item.description
    holder.action.text = item.labeledAction.label
    // The listener is replaced on every bind, so a recycled holder runs the current item's
    // callback and not the one it showed before.
    holder.action.setOnClickListener(item.functions.onClick)
  }

  data class RenderModel(
      override val id: String,
      val title: CharSequence,
      val description: CharSequence?,
      val labeledAction: ICLabelledAction,
      val functions: Functions,
  ) : ICIdentifiable

  /**
   * The default onClick does nothing, so a model built without a callback shows a button that
   * ignores taps.
   */
  class Functions(val onClick: () -> Unit = {}) : ICIdentical()

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__error_module_text_title)
    val description: TextView = itemView.findViewById(R.id.ic__error_module_text_description)
    val action: MaterialButton = itemView.findViewById(R.id.ic__error_module_button_primary_action)
  }
}
