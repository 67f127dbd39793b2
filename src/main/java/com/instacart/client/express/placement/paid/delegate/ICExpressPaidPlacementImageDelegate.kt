/*
 * Shows an image row in a RecyclerView list. onCreate inflates the layout into Holder, and onBind
 * gives the ImageView the model's alt text as its accessibility description and asks Coil to load
 * the image model.
 */
package com.instacart.client.express.placement.paid.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICExpressPaidPlacementImageDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any) = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as Holder
    val model = item as RenderModel
    val image = viewHolder.image
    // A null image leaves the description null too, clearing any value left from a recycled row.
    image.contentDescription = model.image?.alt
    image.loadAny(model.image)
  }

  override fun onCreate(parent: ViewGroup) = Holder(parent.inflate(R.layout.ic__express_paid_placement_row_image))

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(R.id.image)
  }

  /**
   * image is nullable; onBind passes it to Coil unchanged and reads alt only through a safe call.
   */
  data class RenderModel(
      override val id: String,
      val image: ICImageModel?,
  ) : ICIdentifiable
}
