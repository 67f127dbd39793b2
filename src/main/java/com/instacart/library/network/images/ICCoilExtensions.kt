package com.instacart.library.network.images

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.instacart.library.network.images.transformations.ICRoundedCornersTransformation
import com.instacart.snacks.utils.SnacksUtils

/**
 * Lets callers pass a nullable key straight through; a null key always yields null instead of a
 * cache lookup.
 */
fun MemoryCache.get(key: MemoryCache.Key?): Bitmap? = if (key == null) {
    null
} else {
    get(key)
}

/**
 * Set corner radius, in virtual pixels (dp)
 */
fun ImageRequest.Builder.roundCorners(
    context: Context,
    cornersRadiusDp: Int
): ImageRequest.Builder {
    // The dp value is converted to pixels once, and the same radius is applied to all four
    // corners.
    val radius = SnacksUtils.dpToPx(cornersRadiusDp, context).toFloat()
    transformations(RoundedCornersTransformation(radius, radius, radius, radius))
    return this
}

/**
 * Radius is a fraction of the image width rather than a fixed size, so it scales with whatever
 * width is loaded.
 */
fun ImageRequest.Builder.roundCornersAsPercent(
    cornersRadiusAsPercentFromWidth: Float
): ImageRequest.Builder {
    transformations(ICRoundedCornersTransformation(cornersRadiusAsPercentFromWidth))
    return this
}

/**
 * Shows [placeholderRes] while the image loads, and in its place when there is no image or it
 * fails. Where the platform decodes images itself ([isAdaptive], P and up) the image fades in over
 * the placeholder; otherwise it replaces it at once.
 */
fun ImageRequest.Builder.applyPlaceholder(
    @DrawableRes placeholderRes: Int,
    isAdaptive: Boolean
): ImageRequest.Builder {
    placeholder(placeholderRes)
    error(placeholderRes)
    fallback(placeholderRes)
    crossfade(isAdaptive)
    return this
}

/**
 * Loads an image (an image model, a URL...) into the view through the app's image loader; [transform]
 * may change the request (corners, placeholder) before it is sent.
 */
fun ImageView.loadImageUrl(
    image: Any?,
    transform: (ImageRequest.Builder) -> ImageRequest.Builder = { it },
): Disposable = context.imageLoader.enqueue(transform(ImageRequest.Builder(context).data(image).target(this)).build())
