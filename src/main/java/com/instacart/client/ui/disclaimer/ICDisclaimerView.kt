/*
 * Linear layout that shows a disclaimer string in a child text view found by id through bindView;
 * setDisclaimer replaces whatever text was shown before.
 */
package com.instacart.client.ui.disclaimer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICDisclaimerView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val disclaimerView: TextView by bindView(R.id.ic__disclaimer_text)

    fun setDisclaimer(disclaimer: String) {
        disclaimerView.text = disclaimer
    }
}
