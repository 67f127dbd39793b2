/*
 * A state reducer that returns a copy of the checkout state with showEducationOnComplete turned
 * off on every Alcohol step; other rows stay as they are.
 */
package com.instacart.client.checkout.v3.alcohol

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal object HideAlcoholEducation : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState) = state.copy(
        rows = state.rows.map { step ->
            when (step) {
                is ICCheckoutStep.Alcohol -> step.copy(
                    showEducationOnComplete = false
                )

                else -> step
            }
        }
    )
}
