/*
 * Draws its drawable through an image matrix that pins it to the top-left corner, shrinking it
 * uniformly so its height fits the view and never enlarging it. The frame override and each image
 * setter rebuild the matrix, so it follows both size changes and new content. Until a first
 * changed frame with nonzero size has been laid out, the rebuild is skipped. The image's width is
 * not considered, so a wide image runs past the right edge.
 */
package com.instacart.client.browsetab

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ICTopRightCornerImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private val storedMatrix = Matrix()
    private var hasFrame = false

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        val changed = super.setFrame(left, top, right, bottom)
        if (changed) {
            hasFrame = true
            setupScaleMatrix(right - left, bottom - top)
        }
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        setupScaleMatrix(width, height)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        setupScaleMatrix(width, height)
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        setupScaleMatrix(width, height)
    }

    private fun setupScaleMatrix(viewWidth: Int, viewHeight: Int) {
        if (!hasFrame || viewWidth == 0 || viewHeight == 0) {
            return
        }
        val d = drawable ?: return
        val matrix = storedMatrix
        val imageHeight = d.intrinsicHeight
        // Example: a view 100px high with a 200px-high image gives scale 0.5, while a 50px-high
        // image keeps scale 1 and stays at the top.
        val scale = 1f.coerceAtMost(viewHeight.toFloat() / imageHeight)
        matrix.setScale(scale, scale, 0f, 0f)
        val dy = viewHeight - imageHeight * scale
        matrix.postTranslate(0f, if (dy < 0) dy else 0f)

        imageMatrix = matrix
    }
}
