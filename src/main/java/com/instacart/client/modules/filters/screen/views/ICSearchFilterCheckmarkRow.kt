/*
 * Wraps a checkbox found by id in the inflated layout, adjusts its text colors once inflation
 * finishes, and passes checked state and label text straight through to it.
 */
package com.instacart.client.modules.filters.screen.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.instacart.client.core.accessibility.ICAccessibilityUIUtils
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICSearchFilterCheckmarkRow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val checkBox : CheckBox by bindView(R.id.ic__filters_view_checkmark)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after super.onFinishInflate() so the child checkbox exists. Its current color
        // state list is swapped for the adjusted one, so any color set in layout XML is the input.
        checkBox.setTextColor(ICAccessibilityUIUtils.adjustTextColor(context, checkBox.textColors))
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setText(text: CharSequence) {
        checkBox.text = text
    }
}
