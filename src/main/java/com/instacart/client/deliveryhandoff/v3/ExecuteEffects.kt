/*
 * Wraps a lambda as Formula Effects whose equality and hash follow the wrapped function.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Effects
import kotlin.jvm.internal.FunctionAdapter

class ExecuteEffects(
  private val function: () -> Unit
): Effects, FunctionAdapter {
  override fun execute() {
    function()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Equals any Effects that is also a FunctionAdapter with an equal delegate.
   */
  override fun equals(other: Any?): Boolean {
    return other is Effects && other is FunctionAdapter && this.function == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
