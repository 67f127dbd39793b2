/*
 * Shows a button row in a RecyclerView list. isForObject claims RenderModel items, and onCreate
 * inflates the row and looks up its button once in Holder. onBind then fills that button with the
 * model's label and click action before handing both to the model's decorator.
 */
package com.instacart.client.express.placement.paid.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

/**
 * A simple button that you can pass a click listener into ([Functions.onClick]).
 */
class ICExpressPaidPlacementButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any) = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // Both casts assume the adapter sends here only items accepted by isForObject and holders
    // built by onCreate; anything else throws ClassCastException.
    val viewHolder = holder as Holder
    val renderModel = item as RenderModel
    // Left carries a ready plain string, while Right carries formatted text that needs the view's
    // context to become a CharSequence.
    when (val text = renderModel.text) {
      is Either.Left -> viewHolder.button.text = text.value
      is Either.Right -> viewHolder.button.text = text.value.toCharSequence(viewHolder.context)
    }
    viewHolder.button.setOnClickListener(renderModel.functions.onClick)
    // Runs after the text and listener are set, so a decorator can override either; the default
    // lambda changes nothing.
    renderModel.bindViewDecorator(renderModel, viewHolder)
  }

  override fun onCreate(parent: ViewGroup) = Holder(parent.inflate(R.layout.ic__express_paid_placement_row_button))

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val button: Button = itemView.findViewById(R.id.ic__core_button)
  }

  class Functions(
      val onClick: () -> Unit
  ) : ICIdentical()

  data class RenderModel(
      override val id: String,
      val text: Either<String, ICFormattedText>,
      val functions: Functions,
      val bindViewDecorator: (RenderModel, Holder) -> Unit = { _, _ -> },
  ) : ICIdentifiable
}
