/*
 * Adapts a Kotlin callback to InsetManager.OnInsetChangedListener, passing each insets update
 * straight through.
 */
package com.instacart.design.view.insets

import androidx.core.view.WindowInsetsCompat

internal class InsetChangedListener(private val callback: (WindowInsetsCompat) -> Unit) : InsetManager.OnInsetChangedListener {

  override fun onInsetChanged(insets: WindowInsetsCompat) {
    callback.invoke(insets)
  }
}
