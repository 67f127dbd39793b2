/*
 * Frames a private text view used as a view-more button. It gets a ripple foreground and action
 * text styling once inflated, and setText is the only way to change it afterwards.
 */
package com.instacart.client.modules.filters.screen.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICSearchFilterViewMoreButtonContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val textView: TextView by bindView(R.id.ic__search_filters_view_viewmore_button)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The ripple is applied to the container, so a touch anywhere in the frame shows feedback.
        ICAppStyleManager.applyRippleForeground(this)
        ICAppStyleManager.styleTextAction(textView, false)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
