/*
 * Cuts an image into a circle on a background disc and rings it with a border stroke. Each call
 * draws three layers onto a pooled bitmap of the input's size: the background disc, the image
 * inset by stroke width plus padding and composited onto the disc, and a stroke circle of the same
 * radius on top. The input is returned to the pool when the output is a different bitmap.
 */
package com.instacart.library.network.images.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

import com.instacart.client.starmarket.R

class ICRoundCutOutTransformation @JvmOverloads constructor(context: Context,
                                                            private val borderStrokeWidth: Int = 0,
                                                            @ColorInt private val strokeColor: Int = ContextCompat.getColor(context, R.color.il__core_border_retailer),
                                                            private val padding: Int = 0,
                                                            @ColorInt private val backgroundColor: Int = Color.WHITE) : Transformation {

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        strokePaint.strokeWidth = borderStrokeWidth.toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor

        backgroundPaint.color = backgroundColor

        // With SRC_ATOP the background color fills transparent parts of the image inside the disc;
        // with a black background SRC_IN is used instead, so the disc only masks the image and its
        // transparent parts stay transparent.
        bitmapPaint.xfermode = if (backgroundColor != Color.BLACK) {
            PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        } else {
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }

    override fun key(): String = "${ICRoundCutOutTransformation::class.java.name}-$borderStrokeWidth-$strokeColor-$backgroundColor-$padding"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        // The output has the same width and height as the input, and the centers follow it.
        val output = pool.get(input.width, input.height, input.config)
        val canvas = Canvas(output)
        val cX = input.width / 2.0f
        val cY = input.height / 2.0f
        // The radius comes from the width only, so the circle fits non-square inputs only when
        // width is the shorter side.
        canvas.drawCircle(cX, cY, cX - padding - borderStrokeWidth, backgroundPaint)
        // Example: a 100x100 input with stroke 2 and padding 4 maps the image to (6, 6, 94, 94),
        // whose half-width of 44 equals the disc radius.
        canvas.drawBitmap(input, null, Rect(borderStrokeWidth + padding, borderStrokeWidth + padding,
                input.width - borderStrokeWidth - padding, input.height - borderStrokeWidth - padding), bitmapPaint)
        canvas.drawCircle(cX, cY, cX - borderStrokeWidth - padding, strokePaint)

        if (input != output) {
            pool.put(input)
        }

        return output
    }
}
