package com.instacart.client.images

import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import coil.loadAny
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * Loads any image model the app's image loader maps (backend images, image models, URLs) into the
 * view; a null model clears it.
 */
fun ImageView.load(
    data: Any?,
    imageLoader: ImageLoader = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable = loadAny(data, imageLoader, builder)
