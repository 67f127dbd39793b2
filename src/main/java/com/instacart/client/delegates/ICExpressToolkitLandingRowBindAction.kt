package com.instacart.client.delegates

import androidx.viewbinding.ViewBinding

// Runs the given bind function against the captured binding.
class ICExpressToolkitLandingRowBindAction(private val function: Function1<*, Unit>?, private val binding: ViewBinding) : Function0<Unit> {
  /**
   * The cast drops the wildcard type so the binding can be passed in; a null function throws here.
   */
  override fun invoke() {
    (function as Function1<Any, Unit>).invoke(binding)
  }
}
