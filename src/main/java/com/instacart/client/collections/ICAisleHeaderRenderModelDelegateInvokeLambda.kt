/*
 * Wraps a click callback as a no-argument function that just calls it.
 */
package com.instacart.client.collections

internal class ICAisleHeaderRenderModelDelegateInvokeLambda(
  private val onClick: () -> Unit
) : () -> Unit {
  override fun invoke() {
    onClick.invoke()
  }
}
