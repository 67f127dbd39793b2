/*
 * Displays a recipe tile image from a URL, cropped to fill the view.
 */
package com.instacart.client.recipes.recipebox

import android.widget.ImageView
import coil.load
import com.instacart.design.atoms.Image

class ICRecipeTileImage(
  val url: String
): Image {

  override fun apply(view: ImageView) {
    view.scaleType = ImageView.ScaleType.CENTER_CROP
    view.load(url)
  }
}
