/*
 * Runs a callback when the soft keyboard's Done action fires.
 */
package com.instacart.client.primitive

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ICTextInputEditorActionListener(
  private val onEditorAction: () -> Unit
) : TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Returning true consumes Done; other actions return false and keep their default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        onEditorAction()
        return true
    }

    return false
  }
}
