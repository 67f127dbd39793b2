/*
 * A foreground-capable constraint layout that, once inflated from XML, sets its foreground to a
 * ripple built with the brand color of the current style.
 */
package com.instacart.library.widgets

import android.content.Context
import android.util.AttributeSet

import com.instacart.client.core.ICRippleUtils
import com.instacart.snacks.utils.SnacksUtils

class ICRippleConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : ILForegroundConstraintLayout(context, attrs, 0) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after inflation, so it replaces any foreground given through the iclForeground
        // attribute.
        setForeground(ICRippleUtils.create(SnacksUtils.getStyle(context).brandColor, null))
    }
}
