package com.instacart.client.express.containers

internal class CreateRowsRefreshLambda3(
    private val formula: ICExpressContainerFormula
) : () -> Unit {
  /**
   * Same as the first refresh lambda: pushes Unit to the refresh relay.
   */
  override fun invoke() {
    formula.refreshRelay.accept(Unit)
  }
}
