/*
 * Gives empty implementations of all three TextWatcher callbacks, so a subclass overrides only the
 * ones it needs.
 */
package com.instacart.library.views

import android.text.Editable
import android.text.TextWatcher

abstract class ILTextWatcherStub : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        // pass
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // pass
    }

    override fun afterTextChanged(input: Editable) {
        // pass
    }
}
