/*
 * Fills a material chip's background with the style's brand colour, applied as soon as the view
 * finishes inflating.
 */
package com.instacart.snacks.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils

open class Chip : com.google.android.material.chip.Chip, SnacksStyleable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
    }

    override fun setStyle(style: SnacksStyle) {
        // A single-colour state list, so the background keeps the same colour whether the chip is
        // checked, pressed or disabled.
        chipBackgroundColor = ColorStateList.valueOf(style.brandColor)
        invalidate()
    }
}
