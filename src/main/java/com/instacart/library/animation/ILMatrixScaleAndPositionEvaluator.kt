/*
 * Interpolates between two matrices for animators by blending only their uniform scale and their
 * translation linearly by fraction; rotation and skew are not carried over.
 */
package com.instacart.library.animation

import android.animation.TypeEvaluator
import android.graphics.Matrix

object ILMatrixScaleAndPositionEvaluator : TypeEvaluator<Matrix> {

    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix {
        val result = Matrix()
        // For a uniform scale, mapRadius(1f) is the scale factor; for example, scales 1 and 3 at
        // fraction 0.5 give 2.
        val scale = startValue.mapRadius(1f) * (1 - fraction) + endValue.mapRadius(1f) * fraction
        result.postScale(scale, scale)

        val translate = floatArrayOf(getTranslate(startValue)[0] * (1 - fraction) + getTranslate(endValue)[0] * fraction,
                getTranslate(startValue)[1] * (1 - fraction) + getTranslate(endValue)[1] * fraction)
        result.postTranslate(translate[0], translate[1])

        return result
    }

    fun getTranslate(matrix: Matrix): FloatArray {
        val floats = FloatArray(2)
        // Mapping the origin (0,0) gives where it lands, which is the matrix's translation.
        matrix.mapPoints(floats)
        return floats
    }
}
