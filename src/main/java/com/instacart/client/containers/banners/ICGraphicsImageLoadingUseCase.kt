package com.instacart.client.containers.banners

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICGraphicsImage

/**
 * Loads the graphic of a banner that best fits a width: the largest image whose minimum width
 * fits, else the smallest, sized to the width at the image's aspect ratio.
 */
class ICGraphicsImageLoadingUseCase {

    fun load(context: Context, graphics: List<ICGraphicsImage>, width: Int, imageView: ImageView) {
        val match = bestMatch(context, graphics, width) ?: return
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(match.image.image.url)
                .size(match.rect.width(), match.rect.height())
                .target(imageView)
                .build()
        )
    }

    /**
     * Fetches the image that [load] would show into the image cache ahead of time.
     */
    fun warmUp(context: Context, graphics: List<ICGraphicsImage>, width: Int) {
        val match = bestMatch(context, graphics, width) ?: return
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(match.image.image.url)
                .size(match.rect.width(), match.rect.height())
                .build()
        )
    }

    private fun bestMatch(context: Context, graphics: List<ICGraphicsImage>, width: Int): ICGraphicsRenderModel.BestMatch? {
        if (graphics.isEmpty()) return null
        return ICGraphicsRenderModel(graphics, context).findBestMatch(width)
    }
}

/**
 * The image's minimum width in pixels of this screen.
 */
fun ICGraphicsImage.minWidthInPx(context: Context): Int = (minWidthPt * context.resources.displayMetrics.density).toInt()
