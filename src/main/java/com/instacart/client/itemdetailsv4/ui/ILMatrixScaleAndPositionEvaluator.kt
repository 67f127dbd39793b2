/*
 * Interpolates between two matrices for Android property animation, blending only their uniform
 * scale and their translation.
 */
package com.instacart.client.itemdetailsv4.ui

import android.animation.TypeEvaluator
import android.graphics.Matrix

object ILMatrixScaleAndPositionEvaluator : TypeEvaluator<Matrix> {
    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix {
        val target = Matrix()
        // Interpolate scale.
        val nextScale = startValue.mapRadius(1f) * (1 - fraction) + endValue.mapRadius(1f) * fraction
        target.postScale(nextScale, nextScale)
        // Interpolate positions
        val translation = floatArrayOf(
            getTranslate(startValue)[0] * (1 - fraction) + getTranslate(endValue)[0] * fraction,
            getTranslate(startValue)[1] * (1 - fraction) + getTranslate(endValue)[1] * fraction,
        )
        // Translating after scaling keeps the blended offset from being multiplied by the new
        // scale.
        target.postTranslate(translation[0], translation[1])
        return target
    }

    /**
     * Mapping the origin through the matrix yields its translation, since scale leaves (0, 0) in
     * place.
     */
    fun getTranslate(matrix: Matrix): FloatArray {
        return FloatArray(2).also {
            matrix.mapPoints(it)
        }
    }
}
