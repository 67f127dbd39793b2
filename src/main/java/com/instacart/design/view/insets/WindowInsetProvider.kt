package com.instacart.design.view.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * Implemented by the ancestor that owns inset dispatch for its subtree.
 */
interface WindowInsetProvider {

  val insetManager: InsetManager

  companion object {
    /**
     * Calls [callback] with the insets of the nearest ancestor provider of [view] while the view is
     * attached, at once with the last insets seen and then on each change.
     */
    fun onInsetChanged(view: View, callback: (WindowInsetsCompat) -> Unit) {
      val listener = InsetLifecycleListener(Ref.ObjectRef(), view, InsetChangedListener(callback))
      view.addOnAttachStateChangeListener(listener)
      if (view.isAttachedToWindow) {
        listener.onViewAttachedToWindow(view)
      }
    }
  }
}
