/*
 * A ProgressBar that takes its indeterminate tint from the Snacks brand color, unless its XML
 * attributes set a color. The constructor records that choice, and onFinishInflate applies the
 * style only when no color was given. A direct setStyle call always applies it.
 */
package com.instacart.client.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.instacart.client.android.views.R
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils

class ICProgressBar constructor(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs), SnacksStyleable {

    private var applyStyle: Boolean = true

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ICProgressBar, 0, 0)
        // Int.MIN_VALUE serves as the default, so any other result means a color attribute was
        // present and the XML color is kept.
        if (arr.getColor(0, Int.MIN_VALUE) != Int.MIN_VALUE) {
            applyStyle = false
        }
        arr.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (applyStyle) {
            setStyle(SnacksUtils.getStyle(this))
        }
    }

    override fun setStyle(style: SnacksStyle) {
        indeterminateTintList = ColorStateList.valueOf(style.brandColor)
        invalidate()
    }
}
