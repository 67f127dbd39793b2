/*
 * Coil transformation that shrinks a bitmap to fit within optional maximum width and height while
 * keeping its aspect ratio, then draws it through a scaling shader into a pooled ARGB_8888 bitmap,
 * clipped to a rounded rectangle of cornerRadius. It never enlarges: each output side is at most
 * the input's. When the url ends with .gif, pixels equal to COLOR_GIF_TRANSPARENT are turned white
 * on a copy before drawing.
 */
package com.instacart.library.network.images

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class ICRestrictedImageTransformation(
    private val backgroundColor: Int = Color.TRANSPARENT,
    url: String = "",
    private val maxWidthPx: Int = NO_RESTRICTIONS,
    private val maxHeightPx: Int = NO_RESTRICTIONS
) : Transformation {

    // Java
    constructor(backgroundColor: Int) : this(backgroundColor, "", NO_RESTRICTIONS, NO_RESTRICTIONS)
    /**
     * Overloads for Java callers, who cannot use Kotlin default arguments.
     */
    constructor(maxWidthPx: Int, maxHeightPx: Int) : this(Color.TRANSPARENT, "", maxWidthPx, maxHeightPx)
    constructor(backgroundColor: Int, url: String) : this(backgroundColor, url, NO_RESTRICTIONS, NO_RESTRICTIONS)
    constructor(backgroundColor: Int, url: String, maxWidthPx: Int) : this(backgroundColor, url, maxWidthPx, NO_RESTRICTIONS)

    /**
     * Is image ending with a .gif extension?
     */
    private val isGif = url.endsWith(GIF_EXTENSION)

    /**
     * Round and clip corners of the image with this radius.
     */
    @Px
    var cornerRadius: Int = 0

    /**
     * Every setting that changes the output is in the key, so Coil caches distinct results apart;
     * set cornerRadius before the request runs, since the key reads it.
     */
    override fun key() =
        "${javaClass.name}-$backgroundColor-$maxWidthPx-$maxHeightPx-$isGif-$cornerRadius"

    override suspend fun transform(
        pool: BitmapPool,
        input: Bitmap,
        size: Size
    ): Bitmap {
        // A zero side is returned as is, which also keeps the ratios below from dividing by zero.
        if (input.width == 0 || input.height == 0) {
            return input
        }

        // Height is limited first, width is derived from it and limited, then height is
        // recomputed; 800x600 with maxWidth 400 and no height limit gives outHeight 600,
        // availableWidthForHeight 800, outWidth 400 and final height 300.
        val outHeight = min(maxHeightPx, input.height)
        val availableWidthForHeight = (outHeight * input.width / input.height.toFloat()).toInt()
        val outWidth = min(maxWidthPx, availableWidthForHeight)
        val availableHeightForWidth = (outWidth * input.height / input.width.toFloat()).toInt()

        val srcRect = RectF(0F, 0F, input.width.toFloat(), input.height.toFloat())
        val dstRect = RectF(0f, 0f, outWidth.toFloat(), availableHeightForWidth.toFloat())

        // The copy is made mutable because setPixels needs a mutable bitmap and the input may not
        // be one.
        val bitmap = if (isGif) {
            // In case of gifs with transparency - replace transparent pixels with white.
            // This is a bit of a workaround, to avoid having a rectangular black background.
            val bitmapCopy = input.copy(Bitmap.Config.ARGB_8888, true)
            bitmapCopy.setHasAlpha(true)
            val pixels = IntArray(bitmapCopy.width * bitmapCopy.height)
            bitmapCopy.getPixels(pixels, 0, bitmapCopy.width, 0, 0, bitmapCopy.width, bitmapCopy.height)
            for (i in pixels.indices) {
                if (pixels[i] == COLOR_GIF_TRANSPARENT) {
                    pixels[i] = Color.WHITE
                }
            }
            bitmapCopy.setPixels(
                pixels,
                0,
                bitmapCopy.width,
                0,
                0,
                bitmapCopy.width,
                bitmapCopy.height
            )
            bitmapCopy
        } else {
            input
        }

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val shaderMatrix = Matrix()
        // FILL maps the whole source onto dstRect; the two share an aspect ratio up to rounding,
        // so the image is scaled, not distorted.
        shaderMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL)
        shader.setLocalMatrix(shaderMatrix)
        val shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shaderPaint.shader = shader

        // Coil's pool.get returns a cleared bitmap, so the area outside the rounded corners stays
        // transparent.
        val output = pool.get(outWidth, availableHeightForWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // A cornerRadius of 0 draws a plain rectangle.
        canvas.drawRoundRect(
            dstRect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            shaderPaint
        )
        return output
    }

    companion object {
        private const val GIF_EXTENSION = ".gif"
        private const val COLOR_GIF_TRANSPARENT = -0x1000000
        /**
         * With the largest Int as the limit, min always picks the input's own size, so that side
         * is not restricted.
         */
        const val NO_RESTRICTIONS = Int.MAX_VALUE
    }
}
