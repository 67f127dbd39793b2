/*
 * Linear interpolation between a and b; for example, lerp(2, 6, 0.25) = 2*0.75 + 6*0.25 = 3.
 */
package com.instacart.client.base

object MathUtils {
    fun lerp(a: Float, b: Float, f: Float): Float {
        return a * (1.0f - f) + b * f
      }
}
