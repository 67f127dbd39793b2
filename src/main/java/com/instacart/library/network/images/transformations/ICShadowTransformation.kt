/*
 * Adds a colored drop shadow behind an image. The input is blurred with the RenderScript blur
 * intrinsic, downscaled first when the requested radius is above what it accepts, then the blurred
 * copy is tinted with the shadow color and drawn offset by the elevation in the direction of the
 * angle, and the original is drawn on top at its own position. Intermediate bitmaps and the input
 * go back to the pool.
 */
package com.instacart.library.network.images.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class ICShadowTransformation(
    private val context: Context,
    private val elevationPx: Float,
    private val blurRadiusPx: Float,
    private val angleDegrees: Double,
    private val color: Int
) : Transformation {

    override fun key(): String {
        return "${ICShadowTransformation::class.java.name}-$elevationPx-$blurRadiusPx-$angleDegrees-$color"
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val blurBitmap = if (blurRadiusPx <= RENDERSCRIPT_MAX_BLUR_RADIUS) {
            val outputBitmap = pool.get(input.width, input.height, input.config)
            blur(input, outputBitmap, blurRadiusPx)
            outputBitmap
        } else {
            // We need to scale the image down so we can blur, as the only max we have is 25.f
            val ratio = RENDERSCRIPT_MAX_BLUR_RADIUS / blurRadiusPx

            // Keeps both sides at least one pixel, since a tiny input with a large radius would
            // otherwise round to zero.
            val rescaledWidth = (input.width * ratio).roundToInt().coerceAtLeast(1)
            val rescaledHeight = (input.height * ratio).roundToInt().coerceAtLeast(1)
            val rescaledBitmap = createScaledBitmap(pool, input, rescaledWidth, rescaledHeight)

            blur(rescaledBitmap, rescaledBitmap, RENDERSCRIPT_MAX_BLUR_RADIUS)

            // Scale back to fill
            val blurBitmapTmp = createScaledBitmap(pool, rescaledBitmap, input.width, input.height)
            // createScaledBitmap returns its source unchanged when the size already matches, so
            // the small copy is pooled only when it is a separate bitmap from the result.
            if (rescaledBitmap != blurBitmapTmp) {
                pool.put(rescaledBitmap)
            }

            blurBitmapTmp
        }

        // Calculate where to draw the shadow
        val offsetPx = elevationPx
        val offsetRadian = Math.toRadians(angleDegrees)

        val deltaX = offsetPx * cos(offsetRadian).toFloat()
        // Negated because canvas y grows downward, so angles run counterclockwise: elevation 10 at
        // 45 degrees gives about (7.07, -7.07), up and to the right.
        val deltaY = -(offsetPx * sin(offsetRadian).toFloat())

        // Paints
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // SRC_IN gives each pixel the shadow color, with the color's alpha multiplied by the
            // blurred pixel's alpha, keeping the blur's soft edge.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        val output = pool.get(input.width, input.height, input.config)
        val canvas = Canvas(output).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // Draw the blurred shadow
            drawBitmap(blurBitmap, deltaX, deltaY, shadowPaint)

            // Draw the bitmap
            drawBitmap(input, 0f, 0f, null)
        }

        pool.put(blurBitmap)
        pool.put(input)

        return output
    }

    private fun createScaledBitmap(pool: BitmapPool, src: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        if (src.width == dstWidth && src.height == dstHeight) {
            return src
        }

        val output = pool.get(dstWidth, dstHeight, src.config)

        val canvas = Canvas(output)
        val scaleX = dstWidth / src.width.toFloat()
        val scaleY = dstHeight / src.height.toFloat()
        val saveCount = canvas.save()
        canvas.scale(scaleX, scaleY, 0f, 0f)
        try {
            canvas.drawBitmap(src, 0f, 0f, null)
        } finally {
            canvas.restoreToCount(saveCount)
        }

        return output
    }

    private fun blur(inBitmap: Bitmap, outBitmap: Bitmap, radius: Float) {
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, inBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius)
        script.setInput(input)
        script.forEach(output)
        // The copy happens after the blur runs, so inBitmap and outBitmap may be the same bitmap,
        // as the downscaled path relies on.
        output.copyTo(outBitmap)
        script.destroy()
        output.destroy()
        input.destroy()
        rs.destroy()
    }

    companion object {
        const val RENDERSCRIPT_MAX_BLUR_RADIUS = 25f
    }
}
