package com.instacart.design.molecules

import android.view.View
import android.widget.EditText

// The previously set listener keeps being called after onFocusChanged.
fun EditText.focusOnWithKeyboard(onFocusChanged: (Boolean) -> Unit) {
    // The current listener is captured first so it is still called after the new one is installed.
    val listener = this.onFocusChangeListener
    setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(hasFocus)
        // The earlier listener runs second and is skipped when none was set.
        listener?.onFocusChange(view, hasFocus)
    })
    return
}
