/*
 * Holds a URL with delay and fade timings, and loads it through Coil using a FadeInTransition that
 * reads those timings back.
 */
package com.instacart.client.core.views.util

import android.widget.ImageView
import coil.load
import com.instacart.design.atoms.Image

data class DelayedFadeInImage(
    val imageUrl: String,
    val delayMs: Long,
    val fadeInDurationMs: Long
) : Image {
    override fun apply(view: ImageView) {
        view.load(imageUrl) {
            transition(FadeInTransition(view = view, image = this@DelayedFadeInImage))
        }
    }
}
