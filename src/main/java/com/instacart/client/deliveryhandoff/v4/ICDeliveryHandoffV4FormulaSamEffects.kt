/*
 * Wraps a no-argument lambda as Effects, so execute simply runs the lambda and the lambda is
 * exposed as the function delegate.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Effects
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ICDeliveryHandoffV4FormulaSamEffects(
  private val function: () -> Unit
) : Effects, FunctionAdapter {
  override fun execute() = function()

  override fun getFunctionDelegate(): Function<*> = function

  // Adapters wrapping the same function are equal
  override fun equals(other: Any?): Boolean =
    if (other is Effects && other is FunctionAdapter) function == other.getFunctionDelegate() else false

  /**
   * Hashes the wrapped function so that adapters which compare equal also hash alike.
   */
  override fun hashCode(): Int = function.hashCode()
}
