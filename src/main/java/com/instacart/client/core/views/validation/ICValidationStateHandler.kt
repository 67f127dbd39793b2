package com.instacart.client.core.views.validation

import android.content.res.ColorStateList
import android.widget.EditText

class ICValidationStateHandler(private val editText: EditText, style: ICValidationStyle) {
    /**
     * Captures the field's colors at construction so they can be restored later.
     */
    private var defaultInputColor: ColorStateList = editText.textColors

    private var errorColor = style.errorColor
    private var successColor = style.successColor

}
