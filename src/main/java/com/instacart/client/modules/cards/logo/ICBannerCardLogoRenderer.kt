/*
 * Draws a logo inside a white circle. It sets a circle drawable as the background, then pads the
 * view so the image fits the largest square inside that circle. Finally it queues a Coil request
 * that loads the image into the view at exactly that square size.
 */
package com.instacart.client.modules.cards.logo

import android.graphics.drawable.ShapeDrawable
import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.starmarket.R
import com.instacart.library.views.shapes.ILColorCircle

import kotlin.math.roundToInt
import kotlin.math.sqrt

object ICBannerCardLogoRenderer {

  fun showLogo(logoView: ImageView, image: ICImageModel, logoSize: Int, contentDescription: String) {
    logoView.background = ShapeDrawable(ILColorCircle(ContextCompat.getColor(logoView.context, R.color.white)))
    logoView.contentDescription = contentDescription

    // inner size of the square in the circle
    val innerLogoSize = (sqrt(2.0) * (logoSize / 2)).roundToInt()
    // For logoSize 100, the half is 50, the inner side is 1.414 × 50 ≈ 71, and the padding is (100
    // − 71) / 2 = 14. Integer division drops odd pixels on both halvings.
    val padding = (logoSize - innerLogoSize) / 2
    logoView.setPadding(padding, padding, padding, padding)

    val imageLoader = Coil.imageLoader(logoView.context)
    logoView.contentDescription = image.alt

    // Requesting the inner square's size makes the decoded image match the padded area rather than
    // the full view.
    imageLoader.enqueue(ImageRequest.Builder(logoView.context)
        .data(image)
        .target(logoView)
        .size(innerLogoSize, innerLogoSize)
        .build()
    )
  }
}
