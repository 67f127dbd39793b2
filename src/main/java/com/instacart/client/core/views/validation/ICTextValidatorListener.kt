/*
 * Called by ICTextInputHelper after each text change, with a validity flag.
 */
package com.instacart.client.core.views.validation

import android.widget.EditText

interface ICTextValidatorListener {
    fun onTextChanged(editText: EditText, input: CharSequence, valid: Boolean)
}
