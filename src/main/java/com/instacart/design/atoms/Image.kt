package com.instacart.design.atoms

import android.widget.ImageView

/**
 * A view reference to a [Drawable] where [apply] will cause the image to be laid out to the
 * specified `imageView`.
 */
fun interface Image {
    /**
     * Apply the [Drawable] to the specified [ImageView].
     */
    fun apply(imageView: ImageView)
}
