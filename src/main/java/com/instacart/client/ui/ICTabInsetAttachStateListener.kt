/*
 * Ties inset listening to window attachment. Attach registers the listener with the nearest
 * ICTabInsetManager ancestor and keeps its Disposable in the shared ref; detach disposes it and
 * clears the ref.
 */
package com.instacart.client.ui

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

class ICTabInsetAttachStateListener(
  private val view: View,
  private val disposable: Ref.ObjectRef<Disposable?>,
  private val listener: ICTabInsetManager.Listener
) : View.OnAttachStateChangeListener {

  // find parent reference and start listening to insets
  override fun onViewAttachedToWindow(v: View) {
    var parent = view.parent
    while (parent != null) {
      if (parent is ICTabInsetManager) {
        disposable.element = parent.registerListener(view, listener)
        // With no manager above, nothing is registered.
        return
      }
      parent = parent.parent
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
    disposable.element?.dispose()
    disposable.element = null
  }
}
