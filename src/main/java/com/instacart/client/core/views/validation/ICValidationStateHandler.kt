/*
 * Keeps an EditText's original text colors, captured at construction, next to the style's error
 * and success colors.
 */
package com.instacart.client.core.views.validation

import android.content.res.ColorStateList
import android.widget.EditText

class ICValidationStateHandler(internal val editText: EditText, style: ICValidationStyle) {
    internal var defaultInputColor: ColorStateList = editText.textColors

    internal var errorColor = style.errorColor
    internal var successColor = style.successColor

}
