package com.instacart.client.checkout.v3.analytics

import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.Effects

/**
 * Reports the time a checkout step took from starting to load to showing its content.
 */
internal class ICCheckoutStepLatencyUpdate(
    private val latencyFormula: ICCheckoutStepLatencyFormula,
    private val step: ICCheckoutStepLatencyFormula.Step,
    private val elapsedTimeTracker: ICElapsedTimeTracker
) : Effects {

    override fun execute() {
        latencyFormula.latencyAnalyticsService.trackStepLatency(
            step.id, step.name, step.apiVersion, elapsedTimeTracker.elapsedTime()
        )
    }
}
