/*
 * Runs the side effects of choosing a sort option: it hands the click to the dialog input's
 * selection callback, then sends a V3 analytics event built from the click's tracking data.
 */
package com.instacart.client.sort

import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICSortDialogEffect(
    val context: TransitionContext<*, *>,
    val clickData: ICSortOptionRow.Click,
    val formula: ICSortDialogFormula
) : Effects {
  override fun execute() {
    // The cast assumes the transition came from ICSortDialogFormula, so any other input type
    // throws ClassCastException.
    val input = context.input as ICSortDialogFormula.Input
    input.onSortOptionSelected(clickData)

    formula.analyticsService.trackV3Event(
        ICV3AnalyticsEvent(
            clickData.trackingParams.productFlow,
            clickData.trackingEventNames["click"] ?: "",
            clickData.trackingParams
        )
    )
  }
}
