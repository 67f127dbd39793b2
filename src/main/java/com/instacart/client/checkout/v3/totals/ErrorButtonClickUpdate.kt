/*
 * A state reducer that marks the totals row with the given id for refetching, through its async
 * state's markToReFetch.
 */
package com.instacart.client.checkout.v3.totals

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.markToReFetch

internal class ErrorButtonClickUpdate(private val rowId: String) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(currState: ICCheckoutState): ICCheckoutState {
        return currState.copy(
            rows = currState.rows.map { row ->
                when {
                    // Rows of other types or with other ids pass through as they are, so a stale
                    // rowId leaves the state unchanged.
                    row is ICCheckoutTotalsState && row.id == rowId -> row.copy(asyncState = row.asyncState.markToReFetch())
                    else -> row
                }
            }
        )
    }
}
