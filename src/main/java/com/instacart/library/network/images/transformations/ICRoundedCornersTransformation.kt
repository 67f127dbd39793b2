/*
 * Center-crops an image to the target's aspect ratio and clips it to a rounded rectangle whose
 * corner radius is a fraction of the output width. The image is painted through a BitmapShader
 * whose matrix centers it, and the shape is drawn as a path so every corner gets the same radius.
 */
package com.instacart.library.network.images.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader

import coil.bitmap.BitmapPool
import coil.decode.DecodeUtils
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation

import kotlin.math.roundToInt

/**
 * @param radiusAsPercentFromWidth radius for corner as percent from image width
 */
class ICRoundedCornersTransformation @JvmOverloads constructor(
    private val radiusAsPercentFromWidth: Float = 0f
) : Transformation {

    init {
        require(radiusAsPercentFromWidth >= 0f && radiusAsPercentFromWidth < 1f) {
            "Radius should be in [0, 1) range."
        }
    }

    override fun key(): String = "${ICRoundedCornersTransformation::class.java.name}-$radiusAsPercentFromWidth"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        // For a PixelSize the output is the target size expressed in input pixels: a 200x100 input
        // with a 50x50 target gives a FILL multiplier of max(0.25, 0.5) = 0.5, so the output is
        // 100x100; OriginalSize keeps the input size.
        val (outputWidth, outputHeight) = when (size) {
            is PixelSize -> {
                val multiplier = DecodeUtils.computeSizeMultiplier(
                    input.width, input.height, size.width, size.height, Scale.FILL
                )
                Pair(
                    (size.width / multiplier).roundToInt(),
                    (size.height / multiplier).roundToInt()
                )
            }
            is OriginalSize -> Pair(input.width, input.height)
        }

        val config = input.config
        val output = pool.get(outputWidth, outputHeight, config)

        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val shader = Matrix().apply {
            // Shifts the image by half the size difference, (100 - 200) / 2 = -50 in that example,
            // so the crop is centered.
            setTranslate((outputWidth - input.width) / 2f, (outputHeight - input.height) / 2f)
        }.let {
            BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                .apply { setLocalMatrix(it) }
        }
        paint.shader = shader

        // Floored to whole pixels; the eight values are the x and y radii of the four corners.
        val radius = kotlin.math.floor(outputWidth * radiusAsPercentFromWidth)
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        pool.put(input)
        return output
    }
}
