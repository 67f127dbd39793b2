/*
 * Folds the result of a loyalty card creation request into checkout state. Only totals rows
 * change; every other row passes through as is, so the count and order of rows stay the same.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.v2.ICCreateLoyaltyCardResponse
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrBlank

internal class AddLoyaltyCardResponseReducer(
    private val response: ICCreateLoyaltyCardResponse,
    private val formula: ICCheckoutV3Formula
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                when (row) {
                    is ICCheckoutTotalsState -> {
                        // On success the totals are re-fetched; otherwise the error is shown on the totals row.
                        if (response.isSuccess) {
                            // Clearing the error and the loading flag together means a message
                            // from an earlier failed attempt does not remain after a success.
                            row.copy(
                                asyncState = row.asyncState.markToReFetch(),
                                addLoyaltyCardError = null,
                                isLoyaltyCardLoading = false
                            )
                        } else {
                            // A null or blank reason falls back to the generic network error
                            // string, so the row never shows an empty message.
                            row.copy(
                                addLoyaltyCardError = response.errorReason?.takeIf { it.isNotNullOrBlank() } ?: formula.resources.getString(R.string.il__error_network),
                                isLoyaltyCardLoading = false
                            )
                        }
                    }
                    else -> row
                }
            }
        )
    }
}
