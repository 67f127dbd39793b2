package com.instacart.client.zipcode.ui

import android.widget.EditText
import com.instacart.client.core.views.validation.ICValidationStateHandler
import com.instacart.client.core.views.validation.ICValidationStyle

/**
 * A postal code edit text with its validation colors. [inputInfo] records the length and input
 * type rules last applied to the field by its screen; it is null until the screen applies any.
 */
class ICZipCodeEditView(
    val zipCodeEdit: EditText,
    style: ICValidationStyle
) {
    val validationStateHandler = ICValidationStateHandler(zipCodeEdit, style)

    var inputInfo: ICZipFieldInputInfo? = null
}
