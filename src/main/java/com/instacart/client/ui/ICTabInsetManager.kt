package com.instacart.client.ui

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

interface ICTabInsetManager {

  /** @return Disposable for the added listener. **/
  fun registerListener(view: View, listener: Listener): Disposable

  fun interface Listener {
    fun onInsetsChanged(inset: BottomInset)
  }

  /**
   * A bottom inset in pixels; overlay tells whether the inset covers content rather than pushing
   * it.
   */
  data class BottomInset(
    val value: Int,
    val overlay: Boolean
  )

  companion object {
    /**
     * Listens to the insets of the nearest tab inset manager above [view] while it is attached.
     */
    fun registerListener(view: View, listener: Listener) {
      val attachListener = ICTabInsetAttachStateListener(view, Ref.ObjectRef(), listener)
      view.addOnAttachStateChangeListener(attachListener)
      if (view.isAttachedToWindow) {
        attachListener.onViewAttachedToWindow(view)
      }
    }
  }
}
