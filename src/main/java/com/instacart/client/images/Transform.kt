/*
 * Coil transformation that rounds a bitmap's corners over a solid background color.
 */
package com.instacart.client.images

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

class Transform(
    val backgroundColor: Int,
    val cornerRadius: Float
) : Transformation {
  val paint = Paint().also {
    it.isAntiAlias = true
    it.color = backgroundColor
  }

  /**
   * Coil uses this key when it caches results, so one image with another color or radius is cached
   * separately.
   */
  override fun key(): String {
    return "${Transform::class.java.name}-$backgroundColor-$cornerRadius"
  }

  override suspend fun transform(
      pool: BitmapPool,
      input: Bitmap,
      size: Size
  ): Bitmap {
    val width = input.width
    val height = input.height
    val config = input.config
    val output = pool.get(width, height, config)
    output.setHasAlpha(true)

    val canvas = Canvas(output)
    // The first pass fills the rounded rectangle with backgroundColor, and the second draws the
    // image through a shader in the same bounds, so transparent image pixels show that color.
    canvas.drawRoundRect(0f, 0f, input.width.toFloat(), input.height.toFloat(), cornerRadius, cornerRadius, paint)

    paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    canvas.drawRoundRect(0f, 0f, input.width.toFloat(), input.height.toFloat(), cornerRadius, cornerRadius, paint)

    // The input goes back to the pool unless the pool returned that same bitmap as the output.
    if (input !in setOf(output)) {
      pool.put(input)
    }

    return output
  }
}
