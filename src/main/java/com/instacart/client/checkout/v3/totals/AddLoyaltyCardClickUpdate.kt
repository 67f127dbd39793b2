/*
 * A state reducer that marks the totals row with the given id as loading its loyalty card and
 * leaves every other row as it was.
 */
package com.instacart.client.checkout.v3.totals

import com.instacart.client.checkout.v3.ICCheckoutState

internal class AddLoyaltyCardClickUpdate(
    private val rowId: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(currState: ICCheckoutState): ICCheckoutState {
        return currState.copy(
            rows = currState.rows.map { row ->
                when {
                    // Only totals rows with a matching id are copied, so an unknown rowId returns
                    // the same rows.
                    row is ICCheckoutTotalsState && row.id == rowId -> row.copy(isLoyaltyCardLoading = true)
                    else -> row
                }
            }
        )
    }
}
