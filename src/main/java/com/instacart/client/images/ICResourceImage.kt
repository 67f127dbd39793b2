/*
 * Image backed by a drawable resource id, shown by setting that resource on an ImageView.
 */
package com.instacart.client.images

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.instacart.design.atoms.Image

data class ICResourceImage(
    @DrawableRes val resource: Int
) : Image {

  override fun apply(view: ImageView) {
    view.setImageResource(resource)
  }
}
