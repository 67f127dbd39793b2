/*
 * Square image view whose height follows its width, capped at maxHeight.
 */
package com.instacart.client.ui.images

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ICSquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the measured height match the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

        // The cap can leave the view shorter than it is wide.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

}
