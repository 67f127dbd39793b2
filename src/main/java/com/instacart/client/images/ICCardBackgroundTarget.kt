package com.instacart.client.images

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import coil.Coil
import coil.request.ImageRequest
import coil.target.PoolableViewTarget
import coil.util.CoilUtils

/**
 * Paints a rounded card background from a remote image, keeping a solid fallback color visible
 * while loading or when no image is given.
 */
class ICCardBackgroundTarget(
    override val view: View,
    val cornerRadius: Int
) : PoolableViewTarget<View> {
  val renderer = ICBackgroundRenderer(view.context)

  val shape = GradientDrawable().also {
    it.cornerRadius = cornerRadius.toFloat()
  }

  /**
   * The color is set before either branch so the same shape serves as the plain background and as
   * the load placeholder.
   */
  fun bind(imageData: String?, fallbackColor: Int) {
    shape.setColor(fallbackColor)
    // Null or blank data skips the network entirely and shows only the fallback shape; an earlier
    // load still running for the view is cancelled first, so it can't replace the shape later.
    if (imageData.isNullOrBlank()) {
      CoilUtils.clear(view)
      view.background = shape
    } else {
      val request = ImageRequest.Builder(renderer.context)
          .data(imageData)
          .placeholder(shape)
          .transformations(Transform(fallbackColor, cornerRadius.toFloat()))
          .target(this)
          .build()
      Coil.imageLoader(renderer.context).enqueue(request)
    }
  }

  override fun onClear() {
    view.background = null
  }

  override fun onError(error: Drawable?) {
    view.background = error
  }

  override fun onStart(placeholder: Drawable?) {
    view.background = placeholder
  }

  override fun onSuccess(result: Drawable) {
    view.background = result
  }
}
