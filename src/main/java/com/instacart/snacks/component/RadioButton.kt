/*
 * Tints a material radio button from a SnacksStyle, fetched once inflation finishes, in the same
 * way as the check box in this package.
 */
package com.instacart.snacks.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils

open class RadioButton : MaterialRadioButton, SnacksStyleable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
    }

    override fun setStyle(style: SnacksStyle) {
        // The list is built around state_checked, the state a radio button toggles; only the
        // button tint changes here.
        buttonTintList = Utils.createTextColorStateList(context, style, android.R.attr.state_checked)
        invalidate()
    }
}
