/*
 * Produces a same-size copy of a bitmap whose pixels pass through a color filter made from black
 * at a chosen alpha and the chosen Porter-Duff mode, so the image is faded in one draw.
 */
package com.instacart.library.network.images.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

class ICAlphaTransformation(
    alphaPercent: Float,
    private val mode: PorterDuff.Mode = PorterDuff.Mode.DST_ATOP
) : Transformation {

    /**
     * Only the derived color is kept: 0.5 gives alpha 127 (127.5 truncated), and so does 0.501, so
     * both share a cache key.
     */
    private val color: Int = Color.argb((255 * alphaPercent).toInt(), 0, 0, 0)

    /**
     * The key holds the derived color and the mode, so instances with different modes have
     * distinct cache keys.
     */
    override fun key(): String = "${ICAlphaTransformation::class.java.name}-$color-$mode"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val output = pool.get(input.width, input.height, input.config)

        Canvas(output)
            .drawBitmap(
                input,
                0f,
                0f,
                Paint().apply {
                    isAntiAlias = true
                    colorFilter = PorterDuffColorFilter(color, mode)
                }
            )

        return output
    }
}
