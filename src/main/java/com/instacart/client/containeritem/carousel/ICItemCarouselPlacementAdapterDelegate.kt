/*
 * Renders ICItemPlacementRenderModel items as a carousel cell with an image, a title and a
 * subtitle. isForObject claims items by type. onCreate inflates the layout into a Holder. onBind
 * fills the Holder's views from the model.
 */
package com.instacart.client.containeritem.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.containeritem.modules.items.ICItemPlacementRenderModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R

/**
 * Renderer for [ICItemPlacementRenderModel] in the item carousels.
 */
class ICItemCarouselPlacementAdapterDelegate() :
  ICAdapterDelegate<ICItemCarouselPlacementAdapterDelegate.Holder, ICItemPlacementRenderModel>() {

  /**
   * Looks up the three views once, so rebinding a recycled holder skips findViewById.
   */
  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(R.id.ic__image)
    val title: TextView = itemView.findViewById(R.id.ic__title)
    val subtitle: TextView = itemView.findViewById(R.id.ic__subtitle)
  }

  override fun isForObject(item: Any): Boolean {
    return item is ICItemPlacementRenderModel
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__item_carousel_placement))
  }

  override fun onBind(holder: Holder, model: ICItemPlacementRenderModel, position: Int) {
    // Visibility is set on every bind because holders are recycled, and an earlier model may have
    // had an image.
    holder.image.isVisible = model.image != null
    val image = model.image
    // A missing image sets the content description to null, so the previous model's alt text is
    // not kept.
    holder.image.contentDescription = image?.alt
    holder.image.load(image)
    holder.title.setFormattedText(model.header)
    holder.subtitle.setFormattedText(model.subtext)
  }
}
