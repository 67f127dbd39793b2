/*
 * Turns a checkbox toggle on one certified-delivery step into a new checkout state and records the
 * toggle in analytics.
 */
package com.instacart.client.checkout.v3.certifieddelivery

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutCertifiedDeliveryResult

internal class ICCheckoutCertifiedDeliveryOnCheckChanged(
    private val stepId: String,
    private val checked: Boolean,
    private val delegate: ICCheckoutCertifiedDeliveryActionDelegate
) : Function1<ICCheckoutState, ICCheckoutState> {
    /**
     * Apart from the analytics call, this only builds a new state; tracking fires once for each
     * row that matches stepId.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                if (row is ICCheckoutStep.CertifiedDelivery && row.id == stepId) {
                    // Checking keeps any confirmed value the row already had. Tracking runs on the
                    // copied row, so the event sees the new selection.
                    row
                        .copy(
                            selectedValue = ICCheckoutCertifiedDeliveryResult(certified = checked),
                            // Unchecking clears the confirmed value
                            confirmedValue = if (checked) row.confirmedValue else null
                        )
                        .also { newRow -> delegate.analyticsService.trackToggleCheckbox(newRow) }
                } else {
                    // Rows of other step types or with other ids pass through unchanged.
                    row
                }
            }
        )
    }
}
