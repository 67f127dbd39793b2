/*
 * Lays out a row or column of fixed-size square images, rebuilding its children whenever a
 * different image list is assigned. Set imageSize and spaceWidth before images, because they are
 * read only during that rebuild.
 */
package com.instacart.client.ui.images

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.instacart.design.atoms.Image

class ICImageLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Read only when images changes; changing it later does not resize existing children.
     */
    var imageSize: Int = 0

    var spaceWidth: Int = 0

    var images: List<Image> = emptyList()
        set(screenImages) {
            // An equal list skips the rebuild, so reassigning the same images does not recreate
            // the views.
            if (field == screenImages) return
            field = screenImages
            removeAllViews()

            screenImages.forEachIndexed { i, image ->
                val view = object : AppCompatImageView(context) {
                    // Ignores the parent's specs, so each child is always imageSize square.
                    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                        setMeasuredDimension(imageSize, imageSize)
                    }
                }

                val params = LayoutParams(imageSize, imageSize)

                // The gap goes after every image but the last, so three images get two gaps.
                if (i != screenImages.size - 1) {
                    if (orientation == LinearLayout.HORIZONTAL) {
                        params.rightMargin = spaceWidth
                    } else {
                        params.bottomMargin = spaceWidth
                    }
                }

                view.layoutParams = params
                addView(view)

                image.apply(view)
            }

            requestLayout()
        }

}
