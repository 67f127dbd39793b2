/*
 * Shows a tip description as a bullet-point line in a RecyclerView. The adapter sends each
 * RenderModel to this delegate. onCreate inflates the description-line layout and keeps its
 * TextView in Holder. onBind puts the model text into the bullet format string and sets the result
 * asynchronously.
 */
package com.instacart.client.checkout.v3.tip.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.getString
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICTipDescriptionLineDelegate :
  ICAdapterDelegate<ICTipDescriptionLineDelegate.Holder, ICTipDescriptionLineDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onBind(holder: Holder, model: RenderModel, position: Int) {
    holder.text.setTextAsync(
      holder.text.getString(R.string.ic__checkout_v3_tip_bullet_point_format, model.text)
    )
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__checkout_description_line))
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById(R.id.ic__checkout_tip_description)
  }

  /**
   * The default id is built from the text, so two lines with the same text share an id.
   */
  data class RenderModel(
    val text: CharSequence,
    override val id: String = "tip description $text",
  ) : ICIdentifiable
}
