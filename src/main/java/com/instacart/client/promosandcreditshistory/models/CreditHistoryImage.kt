/*
 * Sizes an ImageView to a fixed square, fits the image inside it uncropped, sets accessibility
 * text from the model's alt, then starts loading the model with the context's Coil image loader.
 */
package com.instacart.client.promosandcreditshistory.models

import android.widget.ImageView
import coil.imageLoader
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.design.atoms.Image
import kotlin.math.roundToInt

data class CreditHistoryImage(val model: ICImageModel) : Image {
    override fun apply(view: ImageView) {
        with(view) {
            val sizeDimen = 24f

            // 24dp square, converted to pixels
            layoutParams.width = (resources.displayMetrics.density * sizeDimen).roundToInt()
            // At density 2.75, each side becomes 66 pixels.
            layoutParams.height = (sizeDimen * resources.displayMetrics.density).roundToInt()
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = model.alt
            load(model, context.imageLoader)
        }
    }
}
