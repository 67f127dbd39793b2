package com.instacart.client.zipcode.ui

import android.text.InputFilter
import android.widget.EditText
import com.instacart.client.core.views.validation.ICValidationStateHandler
import com.instacart.client.core.views.validation.ICValidationStyle

/**
 * Sets a plain edit text up as a postal code field: its input type and length follow the field's
 * [ICZipFieldInputInfo] (the US zip field until another is applied), and the validation colors
 * come from [style].
 */
class ICZipCodeEditView(
    val editText: EditText,
    style: ICValidationStyle
) {
    val validationStateHandler = ICValidationStateHandler(editText, style)

    init {
        applyInputInfo(ICZipFieldInputInfo())
    }

    fun applyInputInfo(info: ICZipFieldInputInfo) {
        editText.inputType = info.inputType
        editText.filters = arrayOf(InputFilter.LengthFilter(info.maxLength))
    }
}
