/*
 * Binds one value-proposition row, a single TextView with formatted text. It also tints the view's
 * compound drawables with the app's primary action color, so any icon set in the layout follows
 * the app styling. ICExpressPaidPlacementValuePropositionsDelegate registers this delegate to fill
 * its nested list.
 */
package com.instacart.client.express.placement.paid.delegate

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICExpressPaidPlacementValuePropositionDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  data class RenderModel(
    override val id: String,
    val text: ICFormattedText
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view) {

    val text: TextView = itemView.findViewById(R.id.text)
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
    Holder(parent.inflate(R.layout.ic__express_paid_placement_row_value_proposition))

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as Holder
    val model = item as RenderModel
    holder.text.text = model.text.toCharSequence(holder.context)
    // ColorStateList.valueOf gives one color for every view state. The tint is reapplied on each
    // bind because the styling lookup depends on the holder's context.
    TextViewCompat.setCompoundDrawableTintList(
      holder.text,
      ColorStateList.valueOf(ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor))
  }
}
