/*
 * Applies a totals module response to checkout state in one pass. It stores the response on the
 * matching totals row, extends the order attributes, builds the tip payload and sets up the
 * express placement with its click and view actions. When the response has no content, the row
 * keeps its previous module, while the fields read from the module fall back to empty values or
 * null.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICExplicitTipData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement
import com.instacart.client.api.checkout.v3.placements.isCheckoutTotalsPlacement
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.pelvora.lce.UCT

internal class TotalsStateUpdate(
    private val response: UCT<ICCheckoutTotalsModuleData>,
    private val totalsState: ICCheckoutTotalsState,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val module = response.contentOrNull()

        val stateWithModule = state.copy(rows = state.rows.map { row ->
            if ((row as? ICCheckoutTotalsState)?.id == totalsState.id) {
                val totals = row as ICCheckoutTotalsState
                totals.copy(
                    asyncState = totals.asyncState.copy(state = response),
                    module = module ?: totals.module
                )
            } else {
                row
            }
        })

        // The placement is kept only when it has the express-placement type and
        // isCheckoutTotalsPlacement() is false; in every other case it is null.
        val expressPlacement = (module?.expressPlacement as? ICCheckoutTotalsExpressPlacement)
            ?.takeIf { !it.isCheckoutTotalsPlacement() }

        // Loading and error flags of the totals request are passed along with the order attributes
        val requestStatusAttributes = ArrayMap<String, Any>()
        requestStatusAttributes["checkout_totals_loading"] = response.isLoading()
        requestStatusAttributes["checkout_totals_error"] = response.isError()

        // Preselected attributes with null values are dropped, so {a=1, b=null} adds only a. The
        // status flags are added last, so on a shared key they replace the earlier entries, as
        // Kotlin map plus does.
        val orderAttributes = if (module != null) {
            stateWithModule.orderAttributes
                .plus(module.preselectedAttributes.mapNotNull { (key, value) -> value?.let { key to it } })
        } else {
            stateWithModule.orderAttributes
        }.plus(requestStatusAttributes)

        // Without a module, the payload is built from the EMPTY tip data and tracking params
        // rather than left as it was.
        val tipPayload = ICTipChoicePayload(
            explicitTipData = module?.explicitTipData ?: ICExplicitTipData.EMPTY,
            moduleTrackingParams = module?.trackingParams ?: ICTrackingParams.EMPTY
        )

        // The click and view actions exist only when a placement does, so a missing placement also
        // clears any earlier onClick and onView.
        return stateWithModule.copy(
            orderAttributes = orderAttributes,
            tipChoicePayload = tipPayload,
            totalsExpressPlacement = stateWithModule.totalsExpressPlacement.copy(
                placement = expressPlacement,
                onClick = expressPlacement?.let { ExpressPlacementClickAction(service = service, placement = it) },
                onView = expressPlacement?.let { ExpressPlacementViewAction(service = service, placement = it) }
            )
        )
    }
}
