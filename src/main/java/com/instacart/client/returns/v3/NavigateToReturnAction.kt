/*
 * Wraps a formula snapshot as a no-argument function that calls the snapshot input's
 * navigateToReturn callback.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Snapshot

internal class NavigateToReturnAction(
    private val snapshot: Snapshot<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
) : () -> Unit {

    override fun invoke() {
        snapshot.input.navigateToReturn.invoke()
    }
}
