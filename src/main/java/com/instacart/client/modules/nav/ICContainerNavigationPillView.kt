/*
 * Wraps one text pill from the inflated layout: setLabel shows the label and builds an
 * accessibility description by formatting a string resource around it, and
 * setOnPillSelectedListener forwards taps on the pill to the given callback.
 */
package com.instacart.client.modules.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICContainerNavigationPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val pillView by bindView<TextView>(R.id.ic__container_navigation_text_pill)

    fun setLabel(label: String) {
        pillView.text = label
        pillView.contentDescription = getString(R.string.ic__browse_text_navigation_to, label)
    }

    fun setOnPillSelectedListener(listener: () -> Unit) {
        pillView.setOnClickListener(listener)
    }
}
