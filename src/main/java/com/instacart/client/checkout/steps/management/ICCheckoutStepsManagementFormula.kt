/*
 * Keeps track of which checkout step is expanded, plus an ordered history of expanded step ids,
 * and emits the expanded id as output. Each of the four relay streams maps an event onto a new
 * State through expandStep, which keeps each id in the history at most once and puts the newest at
 * the end. Back navigation pops from that history, and exits through Input.exit once both the
 * history and the expanded id are gone.
 */
package com.instacart.client.checkout.steps.management

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream

class ICCheckoutStepsManagementFormula(
    val stepsRelay: ICCheckoutStepsManagementRelay
) : Formula<ICCheckoutStepsManagementFormula.Input, ICCheckoutStepsManagementFormula.State, ICCheckoutStepsManagementFormula.Output>() {

    data class Step(
        val id: String,
        val isComplete: Boolean,
        val onSkipped: () -> Unit
    )

    data class Input(
        val steps: List<Step>,
        val exit: () -> Unit
    )

    // the order of these have meaning. The last item will be the last step that was visited then that steps previously
    // visited steps will be before it. This allows us to have a simple back navigation.
    data class State(
        val previouslyExpandedStepIds: List<String> = emptyList(),

        val expandedStepId: String? = null
    )

    data class Output(
        val expandedStepId: String?
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val snapshot = this
        return Evaluation(
            output = Output(
                expandedStepId = snapshot.state.expandedStepId
            ),
            updates = snapshot.context.updates {
                // An empty id becomes null, which collapses every step and leaves the history
                // unchanged.
                RxStream.fromObservable { stepsRelay.expandedStepIdRelay }.onEvent { stepId ->
                    transition(state.expandStep(stepId = stepId.takeIf { it.isNotEmpty() }))
                }

                RxStream.fromObservable { stepsRelay.moveToNextStepRelay }.onEvent {
                    transition(
                        state = state.expandStep(stepId = input.firstIncompleteStepId())
                    ) {
                        // Runs as the transition's effect and calls onSkipped on visited steps
                        // through clearStepIncompleteReasons.
                        clearStepIncompleteReasons()
                    }
                }

                RxStream.fromObservable { stepsRelay.backRelay }.onEvent {
                    // The history minus the current step, so its last entry is the step to return
                    // to.
                    val backStack = state.navigateBack()
                    val previousStep = backStack.lastOrNull()

                    // The two values can only be equal when both are null. For example, history
                    // [A, B] with B expanded gives backStack [A], so A is expanded and the history
                    // becomes [A]. Pressing back again gives an empty backStack and a null
                    // previousStep, so everything collapses to null. A third press then exits.
                    when {
                        previousStep != state.expandedStepId -> {
                            // step has been found, expand it
                            transition(
                                state.copy(previouslyExpandedStepIds = backStack.dropLast(1))
                                    .expandStep(stepId = previousStep)
                            )
                        }

                        else -> {
                            // exit checkout
                            transition {
                                input.exit()
                            }
                        }
                    }
                }

                RxStream.fromObservable { stepsRelay.moveToPreviousStepIfNecessaryRelay }.onEvent {
                    // MAX_VALUE as a fallback means that when every step is complete, nothing
                    // happens. When no listed step is expanded, any incomplete step is earlier, so
                    // it gets expanded.
                    val firstInCompletedStepIndex = input.indexOfFirstIncompleteStep() ?: Int.MAX_VALUE
                    val currentIndex = input.indexOfExpandedStep(state) ?: Int.MAX_VALUE
                    if (firstInCompletedStepIndex < currentIndex) {
                        transition(
                            state = state.expandStep(stepId = input.firstIncompleteStepId())
                        )
                    } else {
                        none()
                    }
                }
            }
        )
    }

    private fun State.expandStep(stepId: String?): State {
        // minus drops an earlier entry, so a revisited id moves to the end. For example, [A, B]
        // expanded with A gives [B, A]. A null id keeps the history as it is.
        val updatedPreviouslyCompleted = when {
            stepId == null -> previouslyExpandedStepIds
            else -> previouslyExpandedStepIds.minus(stepId).plus(stepId)
        }

        return State(
            previouslyExpandedStepIds = updatedPreviouslyCompleted,
            expandedStepId = stepId
        )
    }

    // previously expanded steps without the currently expanded one
    private fun State.navigateBack(): List<String> {
        return expandedStepId?.let { previouslyExpandedStepIds.minus(it) } ?: previouslyExpandedStepIds
    }

    private fun Input.firstIncompleteStepId(): String? {
        return steps.firstOrNull { step -> !step.isComplete }?.id
    }

    private fun Input.indexOfFirstIncompleteStep(): Int? {
        val firstIncompleteStepId = steps.indexOfFirst { step -> !step.isComplete }

        if (firstIncompleteStepId == -1) {
            return null
        } else {
            return firstIncompleteStepId
        }
    }

    private fun Input.indexOfExpandedStep(state: State): Int? {
        val currentStepIndex = steps.indexOfFirst { step -> step.id == state.expandedStepId }

        if (currentStepIndex == -1) {
            return null
        } else {
            return currentStepIndex
        }
    }

    private fun TransitionContext<Input, State>.clearStepIncompleteReasons() {
        // Every visited step except the expanded one, as read from the transition context's state,
        // is told it was skipped.
        input.steps
            .filter { step -> state.previouslyExpandedStepIds.contains(step.id) }
            .filterNot { step -> step.id == state.expandedStepId }
            .forEach { step -> step.onSkipped() }
    }
}
