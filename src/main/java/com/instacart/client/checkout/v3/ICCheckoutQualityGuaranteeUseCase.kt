package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICActions
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the quality guarantee formula for checkout: its banner goes into the totals rows and its
 * details sheet becomes the checkout's quality guarantee dialog. A link in it is performed as a
 * navigate-to-url action of the checkout.
 */
class ICCheckoutQualityGuaranteeUseCase(
    private val qualityGuaranteeFormula: ICQualityGuaranteeFormula,
    private val relay: ICCheckoutV3Relay
) {

    fun reducer(): Observable<(ICCheckoutState) -> ICCheckoutState> {
        val input = ICQualityGuaranteeFormula.Input(navigateToUrl = { url ->
            relay.postIntent(ICCheckoutIntent.PerformAction(ICAction.create(ICActions.NAVIGATE_TO_URL, ICNavigateToUrlData(url = url))))
        })
        return qualityGuaranteeFormula.toObservable(input).map { output ->
            { state: ICCheckoutState ->
                state.copy(
                    rows = state.rows.map { row ->
                        if (row is ICCheckoutTotalsState) row.copy(qualityGuaranteeOutput = output.renderModel) else row
                    },
                    qualityGuaranteeDialog = output.dialog
                )
            }
        }
    }
}
