/*
 * Loads an image model into an ImageView with Coil, using the context's image loader and a round
 * cut-out transformation.
 */
package com.instacart.client.retailer

import android.widget.ImageView
import coil.imageLoader
import com.instacart.client.images.load
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

class ICRetailerLogoController(
    private val imageView: ImageView,
    private val requestDecorator: ((ImageRequest.Builder) -> Unit)?
) {
  /**
   * Built once per controller and reused on every showImage call.
   */
  private val transformation = ICRoundCutOutTransformation(imageView.context)

  fun showImage(model: ICImageModel) {
    val imageLoader = imageView.context.imageLoader
    // The alt text is set before loading starts, so it is in place even if the load fails.
    imageView.contentDescription = model.alt
    imageView.load(model, imageLoader = imageLoader, builder = {
      transformations(transformation)
      requestDecorator?.invoke(this)
    })
  }
}
