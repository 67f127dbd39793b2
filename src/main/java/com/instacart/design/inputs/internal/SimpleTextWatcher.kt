/*
 * Gives no-op bodies to two TextWatcher callbacks, so subclasses only implement afterTextChanged.
 */
package com.instacart.design.inputs.internal

import android.text.TextWatcher

internal abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
}
