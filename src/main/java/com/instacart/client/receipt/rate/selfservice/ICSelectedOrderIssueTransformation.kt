/*
 * Coil transformation with three stages: it can fill the background, can turn the image into a
 * mask-colored silhouette with a thin ring, and always clips the result to rounded corners. Each
 * stage draws into a fresh ARGB_8888 bitmap from the pool. The previous intermediate goes back to
 * the pool, but the caller's input never does.
 */
package com.instacart.client.receipt.rate.selfservice

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader.TileMode
import androidx.annotation.ColorInt
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import com.instacart.library.util.ILDisplayUtils

class ICSelectedOrderIssueTransformation(@ColorInt val backgroundColor: Int, @ColorInt val maskColor: Int) : Transformation {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun key(): String = javaClass.name + "-${backgroundColor}-${maskColor}"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        input.setHasAlpha(true)
        // handle background

        var bitmap = input
        // A color of -1 skips its stage.
        if (backgroundColor != -1) {
            bitmap = pool.get(input.width, input.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(backgroundColor)
            canvas.drawBitmap(input, 0f, 0f, paint)
        }

        // handle mask

        if (maskColor != -1) {
            var hasBitmap = false
            // Only a bitmap made by the background stage may go back to the pool.
            if (bitmap !== input) {
                hasBitmap = true
            }
            val inp = bitmap
            bitmap = pool.get(inp.width, inp.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // The target rectangle's dimensions are the same as the mask's.
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_OUT inverts alpha into the mask color. A pixel with alpha 0 becomes solid mask
            // color, and a pixel with alpha 255 becomes transparent.
            maskPaint.colorFilter = PorterDuffColorFilter(maskColor, PorterDuff.Mode.SRC_OUT)
            val r = Rect(0, 0, inp.width, inp.height)
            canvas.drawBitmap(inp, r, r, maskPaint)
            if (hasBitmap) {
                pool.put(inp)
            }
            maskPaint.colorFilter = null
            maskPaint.style = Paint.Style.STROKE
            maskPaint.color = maskColor
            maskPaint.strokeWidth = ILDisplayUtils.dpToPx(1).toFloat()
            // Example: a width of 100 and a 3-px stroke give radius 97. The circle is drawn with
            // radius 48.5 at (50, 50), so the outer stroke edge lands exactly on the border.
            val radius = r.width() - maskPaint.strokeWidth
            canvas.drawCircle((r.width() / 2).toFloat(), (r.width() / 2).toFloat(), radius / 2, maskPaint)
        }

        var hasDrawn = false
        if (bitmap !== input) {
            hasDrawn = true
        }

        val inp = bitmap
        bitmap = pool.get(inp.width, inp.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shader = BitmapShader(inp, TileMode.CLAMP, TileMode.CLAMP)
        val matrix = Matrix()
        shader.setLocalMatrix(matrix)
        val circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.shader = shader

        val rectF = RectF(0f, 0f, inp.width.toFloat(), inp.height.toFloat())
        // Both corner radii are half the width, so a square bitmap becomes a full circle.
        canvas.drawRoundRect(rectF, (bitmap.width / 2).toFloat(), (bitmap.width / 2).toFloat(), circlePaint)
        if (hasDrawn) {
            pool.put(inp)
        }
        return bitmap
    }
}
