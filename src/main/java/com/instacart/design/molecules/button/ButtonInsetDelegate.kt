package com.instacart.design.molecules.button

import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Holds the inset label drawn over the end of a button: the frame it lives in, the button it sits
 * on, and the elevation it shares with that button. The label takes the button's text colours.
 */
internal class ButtonInsetDelegate(
    val parent: FrameLayout,
    val buttonView: TextView,
    val elevationProperty: ButtonElevationProperty
) {
    var insetTextView: TextView? = null

    val textColor: ColorStateList
        get() = buttonView.textColors
}
