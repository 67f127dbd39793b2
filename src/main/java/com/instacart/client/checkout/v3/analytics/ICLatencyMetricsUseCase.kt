/*
 * Turns a stream of checkout states into two metric pipelines. moduleLoadTimeReducer maps each
 * state's first expanded step into step latency input and runs that formula only to drive it,
 * emitting no items. timeToInteractiveReducer maps each state into time-to-interactive input and
 * emits reducers that copy the formula's output into the state's pathMetricsCallbacks. Both
 * pipelines take the step's API version from apiVersion, and the interactive pipeline also looks
 * up the step's module type.
 */
package com.instacart.client.checkout.v3.analytics

import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.logging.ICLog
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICLatencyMetricsUseCase(
    private val timeToInteractiveFormula: ICTimeToInteractiveFormula,
    private val stepLatencyFormula: ICCheckoutStepLatencyFormula
) {
    fun moduleLoadTimeReducer(renders: Observable<ICCheckoutState>): Observable<Any> {
        val inputs = renders.map { state ->
            val step = state.firstExpandedStep()
            // The name is the runtime class's simple name, which Kotlin gives as null for
            // anonymous classes; with no expanded step the input carries null.
            val input = step?.run {
                ICCheckoutStepLatencyFormula.Input(
                    expandedStep = ICCheckoutStepLatencyFormula.Step(
                        id = step.id,
                        name = step::class.simpleName,
                        loadingState = loadingState,
                        apiVersion = apiVersion(step)
                    )
                )
            } ?: ICCheckoutStepLatencyFormula.Input(null)

            input
        }
        // Mapping each output to an empty observable discards the formula's Unit output while the
        // subscription still drives the formula.
        return stepLatencyFormula.toObservable(inputs)
            .flatMap { Observable.empty<Any>() }
    }

    /**
     * Returns the first type of the container module whose id matches the step; a missing
     * container, module or type logs an error and yields an empty string.
     */
    internal fun moduleType(step: ICCheckoutStep<*, *>, state: ICCheckoutState): String {
        return state.container?.currentModules
            ?.find { it.id == step.id }
            ?.module?.types?.firstOrNull()
            .also {
                if (it == null) ICLog.e("Module type unknown for step ${step.id}")
            }.orEmpty()
    }

    internal fun apiVersion(step: ICCheckoutStep<*, *>): ApiVersion {
        return when {
            // Only a tiered delivery option whose module sets useV4 reports version four; every
            // other step reports three.
            step is ICCheckoutStep.TieredDeliveryOption && step.module.useV4 -> ApiVersion.FOUR
            else -> ApiVersion.THREE
        }
    }

    fun timeToInteractiveReducer(renders: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        // Interactive once a container has loaded and nothing is loading; the expanded step's
        // module type is reported as the interactable step.
        val inputs = renders.map { state ->
            val input = ICTimeToInteractiveFormula.Input(
                surface = ICPathSurface.CHECKOUT,
                isInError = state.hasError,
                isInteractive = !state.isLoading && state.container != null,
                flow = "checkout",
                apiVersion = state.firstExpandedStep()?.let { apiVersion(it) },
                interactableStep = state.firstExpandedStep()?.let { moduleType(it, state) }.orEmpty()
            )

            input
        }
        // Each formula output becomes a function that copies a state with that output stored as
        // pathMetricsCallbacks.
        return timeToInteractiveFormula.toObservable(inputs)
            .map { timeToInteractive ->
                { state: ICCheckoutState -> state.copy(pathMetricsCallbacks = timeToInteractive) }
            }
    }


}
