package com.instacart.design.view.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 * An image view whose size does not depend on its image, so a new image redraws it without asking
 * for a new layout pass.
 */
class FixedSizeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private var settingImage = false

    override fun setImageDrawable(drawable: Drawable?) {
        settingImage = true
        super.setImageDrawable(drawable)
        settingImage = false
    }

    override fun requestLayout() {
        if (!settingImage) {
            super.requestLayout()
        }
    }
}
