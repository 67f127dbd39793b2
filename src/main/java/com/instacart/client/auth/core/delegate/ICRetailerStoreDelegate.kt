/*
 * Renders one retailer as an image row in a delegating RecyclerView adapter: it claims RenderModel
 * items, inflates the partner store layout, and binds the model's image with its alt text and a
 * round cut-out transformation.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

internal class ICRetailerStoreDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * The adapter picks this delegate only for RenderModel items, which is what lets the unchecked
   * casts in onBind hold.
   */
  override fun isForObject(item: Any) = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(parent.inflate(R.layout.ic__auth_row_partner_store))

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as ViewHolder
    val model = item as RenderModel

    // Sets the accessibility description from the image's alt text before the image load starts.
    holder.image.contentDescription = model.image.alt
    holder.image.load(model.image) {
      transformations(ICRoundCutOutTransformation(holder.image.context))
    }
  }

  data class RenderModel(
      val image: ICImageModel
  )

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(R.id.ic__auth_store_image)
  }
}
