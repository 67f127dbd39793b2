/*
 * Interpolates packed ARGB colors for animations: evaluate decodes each color channel from sRGB to
 * linear light with EOCF_sRGB, blends by fraction, and re-encodes with OECF_sRGB, while alpha is
 * blended directly.
 */
package com.instacart.design.animation

import android.animation.TypeEvaluator
import kotlin.math.pow
import kotlin.math.roundToInt

object ColorEvaluator: TypeEvaluator<Any> {
    /**
     * Standard sRGB decoding of a 0..1 channel: a linear segment near zero and a power curve above
     * it.
     */
    fun EOCF_sRGB(value: Float): Float {
        return if (value <= 0.04045f) {
            value / 12.92f
        } else {
            return ((value + 0.055f) / 1.055f.toDouble()).pow(2.4).toFloat()
        }
    }

    /**
     * Inverse of EOCF_sRGB, applied after blending.
     */
    fun OECF_sRGB(value: Float): Float {
        return if (value <= 0.0031308f) {
            value * 12.92f
        } else {
            (value.toDouble().pow(1.0 / 2.4f) * 1.055f - 0.055f).toFloat()
        }
    }

    /**
     * Throws if either value is null or not an Int.
     */
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        return evaluate(fraction, startValue as Int, endValue as Int)
    }

    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // blend with linear values
        val startAlpha = (startValue shr 24 and 0xff) / 255.0f
        val startRed = EOCF_sRGB((startValue shr 16 and 0xff) / 255.0f)
        val startGreen = EOCF_sRGB((startValue shr 8 and 0xff) / 255.0f)
        val startBlue = EOCF_sRGB((startValue and 0xff) / 255.0f)

        val endAlpha = (endValue shr 24 and 0xff) / 255.0f
        val endRed = EOCF_sRGB((endValue shr 16 and 0xff) / 255.0f)
        val endGreen = EOCF_sRGB((endValue shr 8 and 0xff) / 255.0f)
        val endBlue = EOCF_sRGB((endValue and 0xff) / 255.0f)

        // Example: blending opaque black to white at 0.5 mixes linear 0 and 1 to 0.5, which
        // re-encodes to about 0.735, so each channel becomes 188 rather than 128.
        val alpha = startAlpha + fraction * (endAlpha - startAlpha)
        val red = startRed + fraction * (endRed - startRed)
        val green = startGreen + fraction * (endGreen - startGreen)
        val blue = startBlue + fraction * (endBlue - startBlue)

        val redOECF = OECF_sRGB(red) * 255.0f
        val greenOECF = OECF_sRGB(green) * 255.0f
        val blueOECF = OECF_sRGB(blue) * 255.0f
        return ((alpha * 255.0f).roundToInt() shl 24) or
                (redOECF.roundToInt() shl 16) or
                (greenOECF.roundToInt() shl 8) or
                (blueOECF.roundToInt())
    }
}
