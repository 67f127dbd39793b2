package com.instacart.client.ui

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

interface ICTabInsetManager {

  /** @return Disposable for the added listener. **/
  fun registerListener(view: View, listener: Listener): Disposable

  interface Listener {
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
}
