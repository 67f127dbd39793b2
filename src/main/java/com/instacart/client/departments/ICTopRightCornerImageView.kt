package com.instacart.client.departments

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

internal class ICTopRightCornerImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    /**
     * The drawable setters can run before layout. Until the first frame change, width and height
     * are zero, so the matrix is not built.
     */
    private var hasFrame: Boolean = false
    private val storedMatrix = Matrix()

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
        // The view is already laid out here, so the current size is used to rebuild the matrix for
        // the new image.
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

    private fun setupScaleMatrix(width: Int, height: Int) {
        if (hasFrame && width != 0 && height != 0) {
            val drawable = drawable ?: return
            with(storedMatrix) {
                val scaleFactor = min(height.toFloat() / drawable.intrinsicHeight, 1f)
                // A negative value means the scaled drawable is taller than the view, and it is
                // moved up by that much. For example, a 150 px drawable in a 100 px view is scaled
                // to 100 px, so px = 0. A drawable that fits is not moved.
                val px = height - drawable.intrinsicHeight * scaleFactor
                setScale(scaleFactor, scaleFactor, 0f, 0f)
                postTranslate(0f, if (px < 0) px else 0f)
            }
            imageMatrix = storedMatrix
        }
    }
}
