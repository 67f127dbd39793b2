/*
 * Reports focus changes to a callback and, when a non-empty field loses focus, switches its text
 * helper to show errors as the text changes.
 */
package com.instacart.client.primitive

import android.view.View
import android.widget.EditText

import com.instacart.client.core.views.validation.ICTextInputHelper

import kotlin.jvm.internal.Ref

class ICTextInputLayoutFocusChangeListener(
    private val editText: EditText,
    private val textInputHelper: Ref.ObjectRef<ICTextInputHelper?>,
    private val onFocusChanged: (Boolean) -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && editText.text.isNotEmpty()) {
            // While the ref holds no helper, the flag is skipped but the callback still runs.
            textInputHelper.element?.errorOnTextChanged = true
        }
        onFocusChanged(hasFocus)
    }
}
