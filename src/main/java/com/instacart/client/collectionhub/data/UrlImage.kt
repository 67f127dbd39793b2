/*
 * Adapts an image URL to the design Image interface by loading it into an ImageView with Coil.
 */
package com.instacart.client.collectionhub.data

import android.widget.ImageView
import coil.load
import com.instacart.design.atoms.Image

class UrlImage(private val imageUrl: String) : Image {

    override fun apply(view: ImageView) {
        view.load(imageUrl)
    }
}
