/*
 * Measures, for the expanded checkout step, the time from a loading state to a content state, and
 * produces no output of its own. Input changes decide the state: a new step id replaces the
 * tracker, which is only created when that step is loading, and bumps a counter, while no expanded
 * step drops the tracker. Evaluation watches for the tracked step showing content, then starts an
 * event stream keyed by the counter whose transition clears the tracker and passes the step and
 * tracker to ICCheckoutStepLatencyUpdate.
 */
package com.instacart.client.checkout.v3.analytics

import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.checkout.v3.ICCheckoutStepLoadingState
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import javax.inject.Provider

/**
 * Tracks the time from an expanded checkout step starting to load to its content being displayed.
 */
class ICCheckoutStepLatencyFormula internal constructor(
    internal val latencyAnalyticsService: ICCheckoutStepLatencyAnalyticsService,
    private val timeTrackerProvider: Provider<ICElapsedTimeTracker>,
) : Formula<ICCheckoutStepLatencyFormula.Input, ICCheckoutStepLatencyFormula.State, Unit>() {

    data class Input(
        val expandedStep: Step?
    )

    data class Step(
        val id: String,
        val name: String?,
        val loadingState: ICCheckoutStepLoadingState,
        val apiVersion: ApiVersion
    )

    data class State(
        val elapsedTimeTracker: ICElapsedTimeTracker?,
        val newStepCounter: Int
    )

    /**
     * The counter starts at 0, and a tracker exists only if the first expanded step is already
     * loading.
     */
    override fun initialState(input: Input): State {
        return newStepState(input, 0)
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        return when {
            // no expanded step
            input.expandedStep == null -> {
                // Keeps the counter but drops the tracker, so a step that collapses mid-load is
                // never reported; expanding again later is a new id compared with null, which
                // restarts timing.
                State(null, state.newStepCounter)
            }
            // new expanded step
            input.expandedStep.id != oldInput.expandedStep?.id -> {
                // if step updated with new id then update timer
                newStepState(input, state.newStepCounter + 1)
            }
            else -> {
                // Same id means the state is kept even when loadingState changed, so the tracker
                // keeps running until evaluate sees content.
                state
            }
        }
    }

    /**
     * A step that arrives already showing content gets no tracker, so nothing is reported for it.
     */
    private fun newStepState(input: Input, newStepCounter: Int): State {
        val elapsedTimeTracker = when {
            input.expandedStep != null && input.expandedStep.loadingState.isLoading -> {
                timeTrackerProvider.get()
            }
            else -> null
        }
        return State(elapsedTimeTracker, newStepCounter)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Unit> {
        val snapshot = this
        val newStepCounter = snapshot.state.newStepCounter
        return Evaluation(
            output = Unit,
            updates = snapshot.context.updates {
                val currentStep = input.expandedStep
                val elapsedTimeTracker = state.elapsedTimeTracker
                // Example: step A expands while loading, giving counter 1 and a tracker; once A's
                // loadingState turns to content, the stream keyed "tracking 1" starts.
                if (currentStep != null && elapsedTimeTracker != null && currentStep.loadingState.isContent) {
                    // The counter in the key starts a new event stream for each new step
                    onEvent(StartEventStream("tracking $newStepCounter")) {
                        // Clearing the tracker makes the check above false on later evaluations,
                        // so the same step is not reported twice.
                        transition(
                            state.copy(elapsedTimeTracker = null),
                            ICCheckoutStepLatencyUpdate(
                                latencyFormula = this@ICCheckoutStepLatencyFormula,
                                step = currentStep,
                                elapsedTimeTracker = elapsedTimeTracker
                            )
                        )
                    }
                }
            }
        )
    }
}
