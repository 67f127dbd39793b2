/*
 * Requests a refresh by pushing Unit to the formula's refresh relay.
 */
package com.instacart.client.express.containers

internal class NonMemberLandingContainerRefresh(
    private val formula: ICExpressContainerFormula
) : () -> Unit {
  override fun invoke() {
    formula.refreshRelay.accept(Unit)
  }
}
