/*
 * Tracks path metrics for the item details screen. The first state creates one metrics object,
 * tags it with the item-details surface and the container-path endpoint, and records that the view
 * appeared. While the input is enabled, each Boolean from the image-load stream is reported to
 * that same object as the endpoint load outcome. The formula emits no output, so these events act
 * only through calls on the stored metrics object.
 */
package com.instacart.client.items.saveforlater

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsPathMetricsFormula(
    private val pathMetricsFactory: ICPathMetrics.Factory
) : Formula<ICItemDetailsPathMetricsFormula.Input, ICItemDetailsPathMetricsFormula.State, Unit>() {
    data class Input(
        val containerPath: String,
        val enabled: Boolean,
        val imageLoadedStream: Observable<Boolean>
    )

    data class State(
        val pathMetrics: ICPathMetrics
    )

    /**
     * The endpoint takes the container path from the input given here, and this formula does not
     * apply later input changes to it.
     */
    override fun initialState(input: Input): State {
        return State(
            pathMetrics = pathMetricsFactory.create().apply {
                surface = ICPathSurface.ITEM_DETAILS
                endpoint = ICPathEndpoint.V3Container(input.containerPath)
                onViewAppeared()
            }
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Unit> {
        return Evaluation(
            output = Unit,
            updates = context.updates {
                // When enabled is false, the stream is not declared, so image-load events stop
                // reaching the metrics.
                if (input.enabled) {
                    events(
                        ICItemDetailsPathMetricsFormula.EvaluateStream(this),
                        ICItemDetailsPathMetricsFormula.EvaluateTransition
                    )
                }
            }
        )
    }

    private class EvaluateStream(
        private val builder: StreamBuilder<Input, State>
    ) : RxStream<Boolean> {
        /**
         * A constant key keeps one subscription across re-evaluations instead of restarting it.
         */
        override fun key(): Any = Unit

        override fun observable(): Observable<Boolean> {
            return builder.input.imageLoadedStream.map { isItemImageLoaded -> isItemImageLoaded }
        }
    }

    // Reports the endpoint load result once the item image load result arrives.
    private object EvaluateTransition : Transition<Input, State, Boolean> {
        override fun TransitionContext<Input, State>.toResult(event: Boolean): Transition.Result<State> {
            return transition {
                state.pathMetrics.onEndpointLoaded(isSuccess = event)
            }
        }
    }
}
