/*
 * Loads the on-load modal's image URL into an ImageView with Coil.
 */
package com.instacart.client.storefront

import android.widget.ImageView
import coil.load
import com.instacart.design.atoms.Image

class OnLoadModalImage(
  private val imageUrl: String
) : Image {
  override fun apply(view: ImageView) {
    view.load(imageUrl)
  }
}
