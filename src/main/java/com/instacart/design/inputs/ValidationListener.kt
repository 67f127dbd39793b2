/*
 * Callback that receives an Input's text together with its computed validity.
 */
package com.instacart.design.inputs

interface ValidationListener {
    fun onTextChanged(editText: Input, text: CharSequence, isValid: Validity)
}
