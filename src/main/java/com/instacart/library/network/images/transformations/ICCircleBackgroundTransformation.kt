/*
 * Draws a filled circle in one color, then draws the source image over it with SRC_ATOP, so the
 * image shows only inside the circle and the circle color fills any transparent parts of the
 * image. The paints are set up once in the constructor and reused by every call to transform, and
 * the input goes back to the pool when the output is a different bitmap.
 */
package com.instacart.library.network.images.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import androidx.annotation.ColorInt

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

import com.instacart.library.util.ILDisplayUtils

class ICCircleBackgroundTransformation(
    @ColorInt private val circleColor: Int,
    private val radiusOffsetInPx: Int,
    private val imagePadding: Int = 0
) : Transformation {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xferPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = circleColor
        paint.style = Paint.Style.FILL

        xferPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    override fun key(): String = "${ICCircleBackgroundTransformation::class.java.name}-$circleColor-$radiusOffsetInPx-$imagePadding"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val output = pool.get(input.width, input.height, input.config)
        val canvas = Canvas(output)
        val centerX = input.width / 2
        val centerY = input.height / 2
        // Integer math: a 100x80 input with an offset of 4 gives centers 50 and 40 and radius 36;
        // an offset larger than half the shorter side gives a radius of zero or less, and no
        // circle is drawn.
        val radius = Math.min(centerX, centerY) - radiusOffsetInPx
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)

        canvas.drawBitmap(input,
            Rect(0, 0, input.width, input.height),
            Rect(imagePadding, imagePadding, input.width - imagePadding, input.height - imagePadding),
            xferPaint
        )

        if (input != output) {
            pool.put(input)
        }

        return output
    }

    companion object {
        /**
         * White circle inset by two dp, with no image padding.
         */
        fun createSilverSurferLogoTransformation(): ICCircleBackgroundTransformation {
            return ICCircleBackgroundTransformation(Color.WHITE, ILDisplayUtils.dpToPx(2), 0)
        }
    }

}
