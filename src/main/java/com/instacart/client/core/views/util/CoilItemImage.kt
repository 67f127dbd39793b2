/*
 * Loads item images into an ImageView with Coil, with one sealed subclass for each image model and
 * for whether a successful load is reported. Each apply builds a request aimed at the view, sets
 * hardware use, the placeholder and the error drawable, and rounds corners by 10% in dark mode. It
 * then applies any caller builder block, enqueues the request on the context's image loader and
 * sets the content description from the alt text. The instrumented variants also attach a success
 * listener that reports whether the parent had been scrolled.
 */
package com.instacart.client.core.views.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.library.network.images.roundCornersAsPercent

sealed class CoilItemImage : Image {

    // Hardware bitmaps on API 28+, no placeholder and the rounded square as error drawable.
    protected fun applyRequestDefaults(
        imageRequestBuilder: ImageRequest.Builder,
        view: View
    ): Context {
        // Hardware bitmaps are allowed only from API 28 (P) upward; older devices get software
        // bitmaps.
        imageRequestBuilder.allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

        imageRequestBuilder.placeholder(null as Drawable?)

        imageRequestBuilder.error(R.drawable.ds_placeholder_square_rounded)

        // The view's context is returned so callers can check dark mode without fetching it again.
        return view.context
    }

    data class GraphImage(
        val image: ImageModel,
        val builder: ImageRequest.Builder.() -> Unit = {}
    ) : CoilItemImage() {

        override fun apply(view: ImageView) {
            val imageLoader = view.context.imageLoader
            val imageRequestBuilder = ImageRequest.Builder(view.context)
                .data(image)
                .target(view)

            val context = applyRequestDefaults(imageRequestBuilder, view)
            if (ICContexts.isAppInDarkMode(context)) {
                imageRequestBuilder.roundCornersAsPercent(0.1f)
            }
            // The caller's block runs after the defaults, so it can override the placeholder,
            // error drawable, hardware flag or corner rounding set above.
            builder.invoke(imageRequestBuilder)

            imageLoader.enqueue(imageRequestBuilder.build())
            view.contentDescription = image?.altText
        }
    }

    data class V3Image(
        val image: ICImageModel?
    ) : CoilItemImage() {

        override fun apply(view: ImageView) {
            val imageLoader = view.context.imageLoader
            val imageRequestBuilder = ImageRequest.Builder(view.context)
                .data(image)
                .target(view)

            val context = applyRequestDefaults(imageRequestBuilder, view)
            if (ICContexts.isAppInDarkMode(context)) {
                imageRequestBuilder.roundCornersAsPercent(0.1f)
            }

            // V3Image has no builder block, so its request is only the defaults plus dark-mode
            // rounding.
            imageLoader.enqueue(imageRequestBuilder.build())
            view.contentDescription = image?.alt
        }
    }

    data class V3ImageLoad(
        val url: String,
        val scrolled: Boolean
    )

    /**
     * Sets its defaults inline instead of calling applyRequestDefaults, so a supplied placeholder
     * bitmap can be shown while the image loads.
     */
    data class InstrumentedV3Image(
        val image: ICImageModel,
        val onImageLoaded: (V3ImageLoad) -> Unit,
        val wasParentScrolled: (View) -> Boolean,
        val placeholder: Bitmap? = null,
        val edge: Int = Int.MIN_VALUE,
        val builder: ImageRequest.Builder.() -> Unit = {}
    ) : CoilItemImage() {

        override fun apply(view: ImageView) {
            val imageLoader = view.context.imageLoader
            val imageRequestBuilder = ImageRequest.Builder(view.context)
                .data(image)
                .target(view)

            imageRequestBuilder.allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

            imageRequestBuilder.placeholder(placeholder?.let { BitmapDrawable(view.resources, it) })
            imageRequestBuilder.error(R.drawable.ds_placeholder_square_rounded)

            // edge defaults to Int.MIN_VALUE, so a fixed size is requested only for a positive
            // edge; for example, edge 120 requests 120x120.
            if (edge > 0) {
                imageRequestBuilder.size(edge, edge)
            }

            val context = view.context
            if (ICContexts.isAppInDarkMode(context)) {
                imageRequestBuilder.roundCornersAsPercent(0.1f)
            }

            builder(imageRequestBuilder)

            // The listener is set after the caller's block, so it replaces any listener that block
            // set.
            imageRequestBuilder.listener(
                onSuccess = { request, _ ->
                    (request.target as? ImageViewTarget)?.view?.let { imageView ->
                        val scrolled = wasParentScrolled(imageView)
                        // The callback gets the image URL and the scrolled flag, and fires only
                        // when the target is an ImageViewTarget, as target(view) makes it here.
                        onImageLoaded(V3ImageLoad(image.url ?: "", scrolled))
                    }
                })
            imageLoader.enqueue(imageRequestBuilder.build())
            view.contentDescription = image?.alt
        }
    }

    /**
     * Reports only the scrolled flag on success, without the URL.
     */
    data class InstrumentedGraphImage(
        val image: ImageModel,
        val onImageLoaded: (Boolean) -> Unit,
        val wasParentScrolled: (View) -> Boolean,
        val builder: ImageRequest.Builder.() -> Unit = {}
    ) : CoilItemImage() {

        override fun apply(view: ImageView) {
            val imageLoader = view.context.imageLoader
            val imageRequestBuilder = ImageRequest.Builder(view.context)
                .data(image)
                .target(view)

            val context = applyRequestDefaults(imageRequestBuilder, view)
            if (ICContexts.isAppInDarkMode(context)) {
                imageRequestBuilder.roundCornersAsPercent(0.1f)
            }

            imageRequestBuilder.listener(
                onSuccess = { request, _ ->
                    (request.target as? ImageViewTarget)?.view?.let { imageView ->
                        onImageLoaded(wasParentScrolled(imageView))
                    }
                })
            // Here the caller's block runs after the listener is set, so a listener set in the
            // block replaces the scroll reporting.
            builder.invoke(imageRequestBuilder)
            imageLoader.enqueue(imageRequestBuilder.build())
            view.contentDescription = image?.altText
        }
    }
}
