package com.instacart.client.primitive.delegate

import android.widget.EditText
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.core.views.validation.ICTextInputHelper

/**
 * Focus callback of a primitive text input: leaving a non-empty field turns on error display for
 * later edits, then the focus change is reported to the model with the bound ICInput.
 */
class ICPrimitiveInputUtilOnFocusChanged(
    private val model: ICInputDelegate.RenderModel,
    private val primitiveInput: ICInput
) : (EditText, ICTextInputHelper?, Boolean) -> Unit {

    override fun invoke(editText: EditText, textInputHelper: ICTextInputHelper?, hasFocus: Boolean) {
        if (!hasFocus && editText.text.isNotEmpty()) {
            textInputHelper?.errorOnTextChanged = true
        }
        model.onFocusChanged.invoke(primitiveInput, hasFocus)
    }
}
