/*
 * Sizes an ImageView to a fixed 100 by 71 dp box, fits the picture inside without cropping, and
 * loads it asynchronously through Coil's shared loader, using the model's alt text as description.
 */
package com.instacart.client.orderstatus.gifting

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Image
import kotlin.math.roundToInt

class ICGiftOrderOutputFactory {

  class DigitalCardImage(val model: ImageModel?) : Image {
    override fun apply(view: ImageView) {
      // Converts dp to pixels; at density 2.0 this gives 200 px wide and 142 px high.
      view.layoutParams.width = (100 * view.context.resources.displayMetrics.density).roundToInt()
      view.layoutParams.height = (71 * view.context.resources.displayMetrics.density).roundToInt()
      view.scaleType = ImageView.ScaleType.CENTER_INSIDE
      val imageLoader = Coil.imageLoader(view.context)
      view.contentDescription = model?.altText
      val request = ImageRequest.Builder(view.context)
        .data(model)
        .target(view)
        .build()
      imageLoader.enqueue(request)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DigitalCardImage) return false

      if (model != other.model) return false

      return true
    }

    /**
     * Hashing matches equals by using only model; a null model hashes to 0.
     */
    override fun hashCode(): Int {
      return model.hashCode()
    }

    override fun toString(): String {
      return "DigitalCardImage(model=$model)"
    }
  }

}
