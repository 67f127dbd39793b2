/*
 * Adapts text-change events from a validated EditText to the model's onTextChanged. It passes the
 * ICInput being edited along with the new text and its validity flag.
 */
package com.instacart.client.primitive.delegate

import android.widget.EditText
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.core.views.validation.ICTextValidatorListener

class ICPrimitiveInputUtilBindInputListener(
    private val model: ICInputDelegate.RenderModel,
    private val primitiveInput: ICInput
) : ICTextValidatorListener {

    override fun onTextChanged(view: EditText, text: CharSequence, isValid: Boolean) {
        model.onTextChanged.invoke(primitiveInput, text, isValid)
    }

}
