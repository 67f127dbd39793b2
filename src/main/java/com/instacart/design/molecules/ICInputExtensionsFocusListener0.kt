package com.instacart.design.molecules

import android.view.View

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
