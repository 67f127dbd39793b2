/*
 * Decides whether the over-header promotion is shown, and links its callbacks to analytics and
 * routing. A model exists only while the input's over header is present, flagged to show, and not
 * marked dismissed in state. Dismissing sets that flag and logs a dismiss event, so the next
 * evaluation gives a null model. A view is logged through a transition that leaves state
 * unchanged. A CTA press logs a click and passes the action straight to the input's router,
 * outside any transition.
 */
package com.instacart.client.storefront.promotion

import com.instacart.client.api.analytics.ICTrackableAnalyticsService
import com.instacart.client.api.user.ICOverHeader
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICPromotionFormula(
    internal val trackableAnalytics: ICTrackableAnalyticsService
) : Formula<ICPromotionFormula.Input, ICPromotionFormula.State, ICPromotionFormula.Output>() {

    data class Input(
        val overHeader: ICOverHeader?,
        val actionRouter: ICStorefrontRouter
    )

    data class State(
        val isDismissed: Boolean = false
    )

    data class Output(
        val model: ICPromotionRenderModel?
    )

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val overHeader = input.overHeader

        val model = if (overHeader != null && overHeader.show && !state.isDismissed) {
            ICPromotionRenderModel(
                data = overHeader,
                onView = context.callback {
                    transition {
                        trackableAnalytics.track(overHeader, "view")
                    }
                },
                onDismiss = context.callback {
                    transition(State(isDismissed = true)) {
                        trackableAnalytics.track(overHeader, "dismiss")
                    }
                },
                onCtaPressed = { action ->
                    trackableAnalytics.track(overHeader, "click")
                    input.actionRouter.onAction(action)
                }
            )
        } else {
            null
        }

        return Evaluation(
            output = Output(model)
        )
    }
}
