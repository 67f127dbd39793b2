/*
 * Turns an image model into a URL string, returning "" when no usable image is found. A responsive
 * template with defaults wins over the plain url. Each {key} placeholder in the template is filled
 * from the defaults, except width, which takes the requested width, and format, which is forced to
 * jpg. Either result that contains the missing-item marker becomes "".
 */
package com.instacart.library.network.images

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.images.ICResponsiveImage

object ICImageUrlHelper {

    private const val MISSING_IMAGE = "missing-item-"
    private const val WIDTH_KEY = "width"
    private const val FORMAT_KEY = "format"
    private const val JPG = "jpg"

    fun constructUrl(
        image: ICImageModel,
        width: Int
    ): String {
        val responsive = image.responsive
        return if (responsive?.defaults != null) {
            constructUrl(responsive, width)
        } else {
            val url = image.url ?: ""
            if (url.contains(MISSING_IMAGE)) "" else url
        }
    }

    fun findFallback(model: ICImageModel, width: Int): String? {
        // Takes the first size strictly wider than the request, else the last size; with widths
        // 100, 300, 600, a width of 300 gives the 600 entry, 700 also gives 600, and an empty list
        // gives null.
        return (model.sizes.firstOrNull { it.width > width } ?: model.sizes.lastOrNull())?.url
    }

    fun constructUrl(
        responsive: ICResponsiveImage,
        width: Int
    ): String {
        val sb = StringBuilder()
        sb.append(responsive.template)

        responsive.defaults.forEach { entry ->
            var key = entry.key
            var value = entry.value
            // Placeholders in the template are the default's key in braces; width and format are
            // matched on the raw key. Template "/{width}x{height}.{format}" with defaults
            // width=200, height=200, format=png and width 480 gives "/480x200.jpg".
            key = "{$key}"
            when (entry.key) {
                WIDTH_KEY -> {
                    value = width.toString()
                }
                FORMAT_KEY ->
                    value = JPG
            }
            replaceAll(sb, key, value)
        }

        val path = sb.toString()
        return if (path.contains(MISSING_IMAGE)) "" else path
    }

    private fun replaceAll(sb: StringBuilder, key: String, value: String) {
        var start = 0
        do {
            val findIndex = sb.indexOf(key, start)
            if (findIndex != -1) {
                sb.replace(findIndex, findIndex + key.length, value)
                // Searching resumes after the inserted value, so a value that contains its own key
                // is not replaced again in an endless loop.
                start = findIndex + value.length
            } else {
                start = -1
            }
        } while (start != -1)
    }
}
