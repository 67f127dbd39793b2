/*
 * Ends a fade by setting the final visibility, restoring alpha to 1 so a later show is opaque,
 * then calling the optional callback.
 */
package com.instacart.design.view

import android.view.View

internal class FadeOutRunnable(
    private val view: View,
    private val visibility: Int,
    private val onFinished: (() -> Unit)?
) : Runnable {
  override fun run() {
    view.visibility = visibility
    view.alpha = 1f
    onFinished?.invoke()
  }
}
