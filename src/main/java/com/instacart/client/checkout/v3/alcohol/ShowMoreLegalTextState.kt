package com.instacart.client.checkout.v3.alcohol

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

/**
 * Sets isLegalTextExpanded on every Alcohol step; nothing in this object sets it back to false.
 */
internal object ShowMoreLegalTextState : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState) = state.copy(
        rows = state.rows.map { step ->
            when (step) {
                is ICCheckoutStep.Alcohol -> step.copy(
                    isLegalTextExpanded = true
                )

                else -> step
            }
        }
    )
}
