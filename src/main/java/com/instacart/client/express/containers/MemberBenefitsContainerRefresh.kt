package com.instacart.client.express.containers

internal class MemberBenefitsContainerRefresh(
    private val formula: ICExpressContainerFormula
) : () -> Unit {
  /**
   * Same as NonMemberLandingContainerRefresh: pushes Unit to the refresh relay.
   */
  override fun invoke() {
    formula.refreshRelay.accept(Unit)
  }
}
