/*
 * Ties one inset listener's registration to a view's window attachment. On attach it registers
 * with the InsetManager of the nearest WindowInsetProvider ancestor, and on detach it unregisters.
 * The shared ref keeps the provider found on attach, so detach removes the listener from that same
 * manager.
 */
package com.instacart.design.view.insets

import android.view.View

import kotlin.jvm.internal.Ref

internal class InsetLifecycleListener(
    private val providerRef: Ref.ObjectRef<WindowInsetProvider>,
    private val view: View,
    private val listener: InsetChangedListener,
) : View.OnAttachStateChangeListener {

  override fun onViewAttachedToWindow(v: View) {
    // The walk starts at the view's parent, so the view itself is never taken as the provider. It
    // stops at the root.
    providerRef.element = generateSequence(view.parent) { parentView -> parentView.parent }
        .filterIsInstance<WindowInsetProvider>()
        .firstOrNull()
    providerRef.element?.insetManager?.apply {
      listeners.add(listener)
      // Replays the cached insets so a view attached after the last dispatch still gets a value at
      // once.
      lastInsets?.let { listener.onInsetChanged(it) }
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
    providerRef.element?.insetManager?.listeners?.remove(listener)
    providerRef.element = null
  }
}
