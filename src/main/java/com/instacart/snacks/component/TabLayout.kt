/*
 * Colours a material tab layout from a SnacksStyle after inflation: one state list serves both tab
 * icons and tab text, and the selection indicator takes the brand colour.
 */
package com.instacart.snacks.component

import android.content.Context
import android.util.AttributeSet
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils

open class TabLayout : com.google.android.material.tabs.TabLayout, SnacksStyleable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
    }

    override fun setStyle(style: SnacksStyle) {
        // Keyed on state_selected rather than state_checked, because tabs mark the current one as
        // selected.
        val textColors = Utils.createTextColorStateList(context, style, android.R.attr.state_selected)
        tabIconTint = textColors
        tabTextColors = textColors
        setSelectedTabIndicatorColor(style.brandColor)
        invalidate()
    }
}
