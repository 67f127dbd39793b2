/*
 * Turns the incentive input into a render model whose CTA and back callbacks record an analytics
 * event and then forward to the caller's handlers. On start it records a single view event. It
 * keeps no state of its own, so every evaluation rebuilds the model from the current input.
 */
package com.instacart.client.reorderincentive

import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICReorderIncentiveFormula(
    val analytics: ICReorderIncentiveAnalytics
) : StatelessFormula<ICReorderIncentiveFormula.Input, ICReorderIncentiveRenderModel>() {
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReorderIncentiveRenderModel> {
        val rawData = input.data
        return Evaluation(
            renderModel = ICReorderIncentiveRenderModel(
                rawData = rawData,
                onCtaTap = context.callback {
                    // Tracking runs before the caller's handler and uses the data captured at this
                    // evaluation.
                    transition {
                        analytics.trackCtaTap(rawData)
                        input.onCtaTap()
                    }
                },
                onBackTap = context.callback {
                    // Same order as the CTA: track first, then forward.
                    transition {
                        analytics.trackBackTap(rawData)
                        input.onBackTap()
                    }
                }
            ),
            updates = context.updates {
                // Tracks the view once when the formula starts.
                onEvent(StartEventStream(Unit)) {
                    transition {
                        analytics.trackView(rawData)
                    }
                }
            }
        )
    }

    data class Input(
        val data: ICReorderIncentiveData,
        val onCtaTap: () -> Unit,
        val onBackTap: () -> Unit,
    )
}
