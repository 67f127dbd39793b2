/*
 * Footer container that reads its styled attributes once, at construction: elevation, background,
 * clipping flags and vertical padding. Each attribute has a design-system fallback. Attributes are
 * read by fixed index into the Footer styleable array.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable

class Footer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, styleable.Footer, 0, 0).apply {
            // Index 5 gives the elevation, and the footer elevation dimension is the fallback.
            elevation = getDimension(5, context.resources.getDimension(R.dimen.ds_footer_elevation))
            background = getDrawable(0)
            // Without a background attribute, a solid drawable of the background color is used.
            if (background == null) {
                background = ColorDrawable(ContextCompat.getColor(context, R.color.ds_background))
            }
            clipToPadding = getBoolean(3, false)
            clipChildren = getBoolean(2, false)

            val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.ds_footer_vertical_button_padding)
            // Both bottom and top read index 1, so one attribute sets equal vertical padding; the
            // left and right padding are left untouched.
            val paddingBottom = getDimensionPixelSize(1, defaultPadding)
            val paddingTop = getDimensionPixelSize(1, defaultPadding)
            updatePadding(bottom = paddingBottom, top = paddingTop)

            // Must come last, since the typed array cannot be read after it is recycled.
            recycle()
        }
    }
}
