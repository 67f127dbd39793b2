/*
 * Tints a toolbar's menu icons, navigation icon and overflow icon with the style's brand colour;
 * styling runs each time a menu is inflated rather than at view inflation, so the menu's icons
 * exist when they are tinted.
 */
package com.instacart.snacks.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils

open class Toolbar : androidx.appcompat.widget.Toolbar, SnacksStyleable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        setStyle(SnacksUtils.getStyle(this))
    }

    fun setMenuItemTint(@ColorInt color: Int) {
        // A null menu, and items without icons, are skipped rather than failing.
        menu?.run {
            for (i in 0 until size()) {
                val item = getItem(i)
                item.icon?.setTint(color)
            }
        }
        invalidate()
    }

    fun setNavigationIconTint(@ColorInt color: Int) {
        navigationIcon?.setTint(color)
        invalidate()
    }

    fun setOverflowIconTint(@ColorInt color: Int) {
        overflowIcon?.setTint(color)
        invalidate()
    }

    override fun setStyle(style: SnacksStyle) {
        // Only icons present at this moment are tinted; an icon set afterwards keeps its own
        // colour.
        setMenuItemTint(style.brandColor)
        setNavigationIconTint(style.brandColor)
        setOverflowIconTint(style.brandColor)
        invalidate()
    }

}
