/*
 * Emits the NavigateToStore effect through the input's onEffect callback each time it is invoked
 * with a container.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICComputedContainer

internal class NavigateToStoreAction(
  private val formula: ICAuthFormula,
  private val input: ICAuthFormula.Input
) : (ICComputedContainer<*>) -> Unit {
  override fun invoke(container: ICComputedContainer<*>) {
    input.onEffect.invoke(ICAuthActivityEffect.NavigateToStore)
  }
}
