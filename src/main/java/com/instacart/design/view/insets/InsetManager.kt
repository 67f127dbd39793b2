/*
 * Makes a view fit system windows and passes each window insets dispatch to all registered
 * listeners. It caches the latest value so listeners added later can be given it at once.
 */
package com.instacart.design.view.insets

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetManager(view: View) {

  internal var lastInsets: WindowInsetsCompat? = null

  internal val listeners = mutableListOf<OnInsetChangedListener>()

  interface OnInsetChangedListener {
    fun onInsetChanged(insets: WindowInsetsCompat)
  }

  init {
    if (!view.fitsSystemWindows) {
      view.fitsSystemWindows = true
    }
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
      lastInsets = insets
      // Listeners are called in registration order, after the cache is updated.
      listeners.forEach { it.onInsetChanged(insets) }
      insets
    }
  }
}
