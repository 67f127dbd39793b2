/*
 * Callback that, when invoked, calls the charity impact navigation on the captured snapshot's
 * input.
 */
package com.instacart.client.home

import com.instacart.formula.Snapshot

class ExpressCharityToastAction(
    private val snapshot: Snapshot<ICHomeFormula.Input, ICHomeFormula.State>
) : () -> Unit {
  override fun invoke() {
    snapshot.input.navigateToCharityImpact.invoke()
  }
}
