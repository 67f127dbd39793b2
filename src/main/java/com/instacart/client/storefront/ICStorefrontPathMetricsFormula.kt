/*
 * Keeps one ICPathMetrics object in state and returns it as the output of every evaluation. Input
 * changes mutate that object in place through stream transitions. Stream.onData emits when first
 * registered and again whenever its value changes, so the endpoint and enabled flag are pushed
 * only on change. A failed request sets hadError, which forces the enabled value to false from
 * then on because nothing resets it.
 */
package com.instacart.client.storefront

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.pelvora.lce.UCT

class ICStorefrontPathMetricsFormula(
    val pathMetricsFactory: ICPathMetrics.Factory
) : Formula<ICStorefrontPathMetricsFormula.Input, ICStorefrontPathMetricsFormula.State, ICPathMetrics>() {
    data class Input(
        val config: ICLoggedInAppConfiguration?,
        val endpoint: ICPathEndpoint?,
        val request: UCT<*>?
    )

    data class State(
        val pathMetrics: ICPathMetrics,
        val hadError: Boolean = false
    )

    /**
     * The metrics object is created once here, and later state copies keep the same instance.
     */
    override fun initialState(input: Input): State = State(pathMetricsFactory.create())

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPathMetrics> {
        val pathMetrics = state.pathMetrics
        return Evaluation(
            output = pathMetrics,
            updates = context.updates {
                // These transitions only mutate pathMetrics and produce no new state. A null
                // endpoint is passed through as is.
                onEvent(Stream.onData(input.endpoint)) { endpoint ->
                    transition { pathMetrics.endpoint = endpoint }
                }
                input.config?.run {
                    // Example: config enables tracking but hadError is true, so enabled is false
                    // and isEnabled is switched off. If config is null, no stream is registered
                    // and isEnabled keeps its last value.
                    val enabled = isItemImageLoadTrackingEnabled() && !state.hadError
                    onEvent(Stream.onData(enabled)) { enabled ->
                        transition { pathMetrics.isEnabled = enabled }
                    }
                }

                // A failed request is remembered so image load tracking stops.
                if (input.request?.isError() == true) {
                    // Unit never changes, so this fires once while the request stays in error.
                    onEvent(Stream.onData(Unit)) {
                        transition(state.copy(hadError = true))
                    }
                }
            }
        )
    }
}
