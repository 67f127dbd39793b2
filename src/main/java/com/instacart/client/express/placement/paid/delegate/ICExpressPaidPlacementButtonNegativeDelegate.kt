/*
 * Shows a negative-styled button row in a RecyclerView list with the same flow as the plain button
 * delegate. isForObject claims RenderModel items, and onCreate inflates the negative layout into
 * Holder. onBind sets a plain string label, the click action and then the decorator.
 */
package com.instacart.client.express.placement.paid.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

/**
 * A simple negative button that you can pass a click listener into ([Functions.onClick]).
 */
class ICExpressPaidPlacementButtonNegativeDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any) = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as Holder
    val renderModel = item as RenderModel
    // Unlike the plain button row, the label here is only a String, so no context conversion is
    // needed.
    viewHolder.button.text = renderModel.text
    viewHolder.button.setOnClickListener(renderModel.functions.onClick)
    // Called last so its changes to the button win over the values set above; by default it does
    // nothing.
    renderModel.bindViewDecorator(renderModel, viewHolder)
  }

  override fun onCreate(parent: ViewGroup) = Holder(parent.inflate(R.layout.ic__express_paid_placement_row_button_negative))

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val button: Button = itemView.findViewById(R.id.ic__core_button)
  }

  class Functions(
      val onClick: () -> Unit,
  ) : ICIdentical()

  data class RenderModel(
      override val id: String,
      val text: String,
      val functions: Functions,
      val bindViewDecorator: (RenderModel, Holder) -> Unit = { _, _ -> },
  ) : ICIdentifiable
}
