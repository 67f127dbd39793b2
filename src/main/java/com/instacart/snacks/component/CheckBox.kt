/*
 * Tints a material check box from a SnacksStyle, which it looks up once inflation finishes and
 * turns into a button tint keyed on the checked state.
 */
package com.instacart.snacks.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils

open class CheckBox : MaterialCheckBox, SnacksStyleable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Called after super, so the style tint replaces any tint set by the inflated attributes.
        setStyle(SnacksUtils.getStyle(this))
    }

    override fun setStyle(style: SnacksStyle) {
        buttonTintList = Utils.createTextColorStateList(context, style, android.R.attr.state_checked)
        invalidate()
    }
}
