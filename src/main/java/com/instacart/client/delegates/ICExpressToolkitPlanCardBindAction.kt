package com.instacart.client.delegates

import androidx.viewbinding.ViewBinding

// Runs the given bind function against the captured binding.
class ICExpressToolkitPlanCardBindAction(private val function: Function1<*, Unit>?, private val binding: ViewBinding) : Function0<Unit> {
  /**
   * The cast removes the wildcard type; a null function throws when this is invoked.
   */
  override fun invoke() {
    (function as Function1<Any, Unit>).invoke(binding)
  }
}
