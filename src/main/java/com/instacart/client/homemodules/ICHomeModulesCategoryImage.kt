/*
 * Loads a category image model into an ImageView with Coil, using a square rounded placeholder and
 * rounded corners, then sets the model's alt text as the content description.
 */
package com.instacart.client.homemodules

import android.os.Build
import android.widget.ImageView
import coil.loadAny
import com.instacart.client.core.ICContexts
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.library.network.images.roundCorners
import com.instacart.library.network.images.roundCornersAsPercent

data class ICHomeModulesCategoryImage(
  val image: ImageModel
) : Image {

  override fun apply(view: ImageView) {
    val altText = image.altText
    view.loadAny(image) {
      // Hardware bitmaps are allowed only on API 28 (P) and above.
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(R.drawable.ds_placeholder_square_rounded)
      // In dark mode the percent rounding is added before the fixed rounding; in light mode only
      // the fixed rounding runs.
      if (ICContexts.isAppInDarkMode(view.context)) {
        roundCornersAsPercent(0.1f)
      }
      roundCorners(view.context, 12)
    }
    view.contentDescription = altText
  }
}
