/*
 * Loads an ICImageModel into the wrapped ImageView with Coil and sets the view's content
 * description from the model's alt text.
 */
package com.instacart.client.items

import android.os.Build
import android.widget.ImageView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

private class ItemImageModelRenderer(private val imageView: ImageView) : (ICImageModel) -> Unit {

  override fun invoke(model: ICImageModel) {
    val alt = model.alt
    imageView.loadAny(model) {
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(R.drawable.ds_placeholder_square_rounded)
      if (ICContexts.isAppInDarkMode(imageView.context)) {
        roundCornersAsPercent(0.1f)
      }

      // Reuses the shared listener, so a successful load calls ICItemViewUI.onItemFullyLoaded
      // without passing any scroll state.
      listener(ICItemViewUI.listener)
    }
    imageView.contentDescription = alt
  }
}
