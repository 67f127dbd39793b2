/*
 * Draws the input image as a circle inside a solid border ring, inside a fading shadow ring, for
 * use as a Coil transformation. A pooled output bitmap is sized to the requested size, or to the
 * input's size when none is given. Three concentric circles are painted in order: the shadow
 * gradient at full radius, the border colour inset by `shadow`, then the scaled image inset by
 * `shadow + borderStrokeWidth`. The input and the scaled copy are then handed back to the pool.
 */
package com.instacart.client.mapslogotransformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import coil.bitmap.BitmapPool
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import coil.transform.Transformation

class ICMapLogoTransformation(
    context: Context,
    val shadow: Int,
    val borderStrokeWidth: Int,
    val strokeColor: Int,
    val shadowStartColor: Int,
    val shadowEndColor: Int
) : Transformation {
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
    }

    /**
     * The key includes every drawing parameter, so instances that differ in any of them are cached
     * separately.
     */
    override fun key(): String = "map-logo-$borderStrokeWidth-$strokeColor-$shadow-$shadowStartColor-$shadowEndColor"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val (dw, dh) = when (size) {
            is OriginalSize -> input.width to input.height
            is PixelSize -> size.width to size.height
        }

        val bitmap = pool.get(dw, dh, input.config)
        val canvas = Canvas(bitmap)

        val floatDw = dw.toFloat()
        val floatDh = dh.toFloat()

        // The radius comes from the width alone, while the vertical centre comes from the height.
        val radius = floatDw / 2
        val halfHeight = floatDh / 2
        val colors = intArrayOf(
            shadowStartColor,
            shadowEndColor
        )

        // With dw = 100 and shadow = 10, radius is 50 and the first stop is 40/50 = 0.8, so the
        // gradient fades from start to end colour between 40 px and 50 px. CLAMP fills the inner
        // area with the start colour, which the next circle covers.
        val positions = floatArrayOf(
            (radius - shadow) / radius,
            1f
        )

        val gradient = RadialGradient(
            radius,
            halfHeight,
            radius,
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        val shadowPaint = Paint().apply {
            isDither = true
            shader = gradient
            isAntiAlias = true
        }
        canvas.drawCircle(radius, halfHeight, radius, shadowPaint)

        // This covers the gradient inside `radius - shadow`, so only the outer ring of shadow
        // stays visible.
        canvas.drawCircle(radius, halfHeight, radius - shadow, backgroundPaint)

        // With dw = dh = 100, shadow = 10 and border = 2, the image is scaled to 76 x 76.
        val scaledBitmap = Bitmap.createScaledBitmap(
            input,
            dw - shadow * 2 - borderStrokeWidth * 2,
            dh - shadow * 2 - borderStrokeWidth * 2,
            false
        )

        val shader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val positionOffset = (shadow + borderStrokeWidth).toFloat()
        val matrix = Matrix()
        // This shifts the image so its top-left corner sits at (12, 12) in that example, matching
        // the inner circle of radius 38 centred at 50.
        matrix.setTranslate(positionOffset, positionOffset)
        shader.setLocalMatrix(matrix)

        val paint = Paint().apply {
            this.shader = shader
            isAntiAlias = true
        }

        canvas.drawCircle(radius, halfHeight, floatDw / 2 - shadow - borderStrokeWidth, paint)

        // The input goes back to the pool only when it is not the returned bitmap.
        if (input != bitmap) {
            pool.put(input)
        }

        pool.put(scaledBitmap)

        return bitmap
    }
}
