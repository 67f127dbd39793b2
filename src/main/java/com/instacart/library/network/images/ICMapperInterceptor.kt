/*
 * Coil interceptor that rewrites requests whose data is an app image type into the same request
 * with an HttpUrl as data, so every format resolves to one backend URL and shares disk cache keys.
 * Any other data passes through untouched. The width put into the URL is the target's pixel width
 * from the chain, or 1024 when the size is not in pixels. A string that is not a valid HTTP URL
 * makes toHttpUrl throw, failing that request.
 */
package com.instacart.library.network.images

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.PixelSize
import coil.size.Size
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.images.ICResponsiveImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.library.util.ILDisplayUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Apollo can return various GraphQL image formats.
 * This Coil mapper maps all these formats to one common url that is used on the backend.
 */
class ICMapperInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request: ImageRequest = chain.request
        val targetRequest: ImageRequest? = with(request.data) {
            when (this) {
                /** Backend images. */
                is ICBackendImage -> {
                    request.withHttpUrlData(this.url.toHttpUrl())
                }
                is ICGraphicsImageList -> {
                    request.withHttpUrlData(map(this, chain.size))
                }
                is ICImageModel -> {
                    request.withHttpUrlData(map(this, chain.size))
                }
                is ImageModel -> {
                    request.withHttpUrlData(map(this, chain.size))
                }
                else -> null
            }
        }

        // A null target means the data was not one of the mapped types, so the request goes on
        // unchanged.
        return if (targetRequest == null) {
            chain.proceed(chain.request)
        } else {
            chain.proceed(targetRequest)
        }
    }

    /**
     * newBuilder carries over target, transformations and placeholders; only the data is swapped.
     */
    private fun ImageRequest.withHttpUrlData(httpUrl: HttpUrl): ImageRequest {
        return newBuilder().data(httpUrl).build()
    }

    private fun map(data: ICImageModel, size: Size): HttpUrl {
        // PixelSize carries the resolved target width; any other Size falls back to DEFAULT_WIDTH.
        val width = if (size is PixelSize) {
            size.width
        } else DEFAULT_WIDTH
        val url = ICImageUrlHelper.constructUrl(data, width)
        return url.toHttpUrl()
    }

    private fun map(data: ImageModel, size: Size): HttpUrl {
        // The GraphQL model only carries a template URL, which is parsed and then filled like a
        // responsive ICImageModel.
        val responsiveImage = ICResponsiveImage.parse(data.templateUrl)
        val width = if (size is PixelSize) {
            size.width
        } else DEFAULT_WIDTH
        val url = ICImageUrlHelper.constructUrl(responsiveImage, width)
        return url.toHttpUrl()
    }

    private fun map(data: ICGraphicsImageList, size: Size): HttpUrl {
        // An empty list throws, so the request fails instead of loading a default.
        if (data.isEmpty()) {
            throw IllegalArgumentException("ICGraphicsImageList is empty!")
        }
        val width = if (size is PixelSize) {
            size.width
        } else DEFAULT_WIDTH
        val widthDp = ILDisplayUtils.pxToDp(width.toFloat())
        // The pixel width is converted to dp and the last entry whose minWidthPt it reaches is
        // chosen, else the first; with minimums 0, 320, 600 and 400 dp the 320 entry wins. The URL
        // itself still uses the pixel width.
        val image = data.lastOrNull { widthDp >= it.minWidthPt } ?: data.first()
        val url = ICImageUrlHelper.constructUrl(image.image, width)
        return url.toHttpUrl()
    }

    companion object {
        /** Default for when width is not specified. */
        private const val DEFAULT_WIDTH = 1024
    }
}
