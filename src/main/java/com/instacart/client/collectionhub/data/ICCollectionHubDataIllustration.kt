package com.instacart.client.collectionhub.data

import android.widget.ImageView
import coil.load
import com.instacart.design.atoms.Image

/**
 * The illustration of a collection hub information banner, loaded from its image url.
 */
data class ICCollectionHubDataIllustration(val url: String) : Image {
    override fun apply(imageView: ImageView) {
        imageView.load(url)
    }
}
