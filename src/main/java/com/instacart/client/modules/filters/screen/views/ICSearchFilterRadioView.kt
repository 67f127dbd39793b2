/*
 * Wraps a radio button found by id in the inflated layout, adjusts its text colors after
 * inflation, and forwards checked state and label text to it.
 */
package com.instacart.client.modules.filters.screen.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import com.instacart.client.core.accessibility.ICAccessibilityUIUtils
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICSearchFilterRadioView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val radioButton: RadioButton by bindView(R.id.ic__search_filters_view_radio_button)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This waits for onFinishInflate so the radio button is attached. Its existing color state
        // list, including any set in XML, is passed in and replaced by the adjusted result.
        radioButton.setTextColor(ICAccessibilityUIUtils.adjustTextColor(context, radioButton.textColors))
    }

    fun setChecked(checked: Boolean) {
        radioButton.isChecked = checked
    }

    fun setText(text: String) {
        radioButton.text = text
    }
}
