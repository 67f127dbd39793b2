/*
 * A margin setter that fits the updateInsets type: it writes the first constructor value to the
 * left and right margins and the second to the top and bottom.
 */
package com.instacart.design.molecules

import android.view.ViewGroup

private class ComponentDefaultInsets(private val horizontalRes: Int, private val verticalRes: Int) :
    (ViewGroup.MarginLayoutParams) -> Unit {
    override fun invoke(params: ViewGroup.MarginLayoutParams) {
        params.leftMargin = horizontalRes
        params.topMargin = verticalRes
        params.rightMargin = horizontalRes
        params.bottomMargin = verticalRes
    }
}
