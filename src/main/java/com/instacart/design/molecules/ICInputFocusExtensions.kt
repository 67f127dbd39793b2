package com.instacart.design.molecules

import android.view.View
import com.instacart.design.inputs.InputWithPrefix

// The previously set listener keeps being called after onFocusChanged.
fun View.setOnFocusChange(onFocusChanged: (Boolean) -> Unit) {
    // Captured before replacement, so chaining only reaches the listener set at call time.
    val listener = this.onFocusChangeListener
    setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(hasFocus)
        // Runs after onFocusChanged; a null earlier listener is skipped.
        listener?.onFocusChange(view, hasFocus)
    })
    return
}

// The input's focus lives on its inner edit text, whose own focus listener keeps running first.
fun InputWithPrefix.onFocusChanged(onFocusChanged: (Boolean) -> Unit) {
    editText.setOnFocusChange(onFocusChanged)
}
