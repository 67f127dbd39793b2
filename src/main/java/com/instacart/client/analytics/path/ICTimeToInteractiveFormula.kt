/*
 * Tracks a time-to-interactive event through an ICPathMetrics object that is created for the
 * input's surface and kept in state. State holds an enabled flag, and a stream keyed on that flag
 * copies it into the metrics object. The flag only goes from true to false: when the input reports
 * an error, or when the event is tracked. The output callback forwards view appearance straight to
 * the same metrics object.
 */
package com.instacart.client.analytics.path

import com.instacart.client.models.util.putNotNull
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream

class ICTimeToInteractiveFormula(
    val pathMetricsFactory: ICPathMetrics.Factory
) : Formula<ICTimeToInteractiveFormula.Input, ICTimeToInteractiveFormula.State, ICTimeToInteractiveFormula.Output>() {
    data class Output(
        val onViewAppeared: () -> Unit
    )

    data class Input(
        val surface: ICPathSurface,
        val isInError: Boolean,
        val isInteractive: Boolean,
        val flow: String,
        val apiVersion: ApiVersion? = null,
        val interactableStep: String = ""
    )

    data class State(
        val pathMetrics: ICPathMetrics,
        val isEnabled: Boolean = true
    )

    override fun initialState(input: Input): State {
        val pathMetrics = pathMetricsFactory.create()
        pathMetrics.surface = input.surface
        return State(pathMetrics = pathMetrics)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                onViewAppeared = state.pathMetrics::onViewAppeared
            ),

            updates = context.updates {
                // Keyed on the flag, so the copy runs again whenever isEnabled changes, including
                // the change to false made when tracking below.
                onEvent(StartEventStream(state.isEnabled)) {
                    transition {
                        val pathMetrics = state.pathMetrics
                        // Keep the metrics' enabled flag in sync with the formula state
                        pathMetrics.isEnabled = state.isEnabled
                    }

                }

                if (input.isInteractive) {
                    onEvent(StartEventStream(Unit)) {
                        // Marks the state disabled once the event is tracked; with flow
                        // "checkout", the event name becomes "checkout.time_to_interactive".
                        transition(state.copy(isEnabled = false)) {
                            val pathMetrics = state.pathMetrics
                            val params = mutableMapOf<String, Any>().apply {
                                putNotNull("api_version", input.apiVersion?.version)
                                // An empty step is left out rather than sent as an empty string.
                                putNotNull("interactable_step", input.interactableStep.takeIf { it.isNotEmpty() })
                            }
                            pathMetrics.track("${input.flow}.time_to_interactive", false, params)
                        }
                    }
                }
            }
        )
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // The AND makes disabling sticky, so an error that later clears does not turn tracking
        // back on.
        return state.copy(isEnabled = state.isEnabled && !input.isInError)
    }

    override fun key(input: Input): ICPathSurface {
        return input.surface
    }
}
