/*
 * Scales the drawable to cover the whole content area while keeping its aspect ratio, anchored at
 * the top-left, so any overflow is cropped from the bottom or right. The matrix is recomputed
 * whenever the frame is set and on each layout, so it tracks size changes.
 */
package com.instacart.client.ui.images

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ICTopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val scaleMatrix = Matrix()

    init {
        // MATRIX is needed for imageMatrix to take effect at all.
        scaleType = ScaleType.MATRIX
    }

    fun computeImageMatrix() {
        val drawable = this.drawable
        // With no drawable the matrix is left as it was.
        if (drawable != null) {

            val contentWidth = width - paddingStart - paddingEnd
            val contentHeight = height - paddingTop - paddingBottom

            val mDrawableIntrinsicWidth = drawable.intrinsicWidth.toFloat()
            val mDrawableIntrinsicHeight = drawable.intrinsicHeight.toFloat()

            // Extend image to take up whole width or height
            val scale: Float = if (mDrawableIntrinsicWidth * contentHeight > mDrawableIntrinsicHeight * contentWidth) {
                // The cross-multiplication compares aspect ratios without dividing; a 100x50
                // drawable in 300x300 gives 30000 > 15000, so the scale is 6, the image becomes
                // 600x300 and its right half is cropped.
                contentHeight / mDrawableIntrinsicHeight
            } else {
                contentWidth / mDrawableIntrinsicWidth
            }

            // Setup vertical alignment to be at top of view
            scaleMatrix.setScale(scale, scale)

            // No translation is set, so the image's origin stays at the view's top-left.
            imageMatrix = scaleMatrix
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        computeImageMatrix()
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // setFrame runs when the size changes, so the matrix uses the new width and height before
        // drawing.
        computeImageMatrix()
        return super.setFrame(l, t, r, b)
    }
}
