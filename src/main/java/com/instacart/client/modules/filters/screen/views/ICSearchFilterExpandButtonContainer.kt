/*
 * Frames a text view used as an expand button. After inflation it puts a ripple foreground on the
 * whole container and styles the text as an action; afterwards callers only change the label.
 */
package com.instacart.client.modules.filters.screen.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICSearchFilterExpandButtonContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val textView:TextView by bindView(R.id.ic__search_filters_view_expand_button)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The ripple goes on the container and not on the text view, so touch feedback covers the
        // full frame.
        ICAppStyleManager.applyRippleForeground(this)
        ICAppStyleManager.styleTextAction(textView, false)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
