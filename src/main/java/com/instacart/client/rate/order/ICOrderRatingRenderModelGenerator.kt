/*
 * Builds the order-rating screen's render model from one state snapshot. It first works out the
 * grid content, folding the current step's loading or error state (or else a pending rating's)
 * into it. That merged content then drives the stepper buttons, which are disabled while it is
 * loading. A comments editor is built when the current rating module's comments are showing, and
 * the stepper is then hidden. Every tap, edit and back press is forwarded to the injected events
 * sinks, and combineNonDataStates does the precedence merge of two UCT values.
 */
package com.instacart.client.rate.order

import arrow.core.toOption
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.rate.order.reduce.ICCommentsChanged
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.reduce.ICSaveComments
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.Type as LceType
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * Keeps no state of its own, so every call rebuilds the whole model from the given state and wires
 * fresh lambdas to the same events object.
 */
class ICOrderRatingRenderModelGenerator(
    val events: ICOrderRatingStateEvents
) : RenderModelGenerator<ICOrderRatingState, ICOrderRatingRenderModel> {

    override fun toRenderModel(state: ICOrderRatingState): ICOrderRatingRenderModel {
        val containerEvent = state.containerEvent
        // With no container event yet, the grid starts as Loading, so both stepper buttons come
        // out disabled until content arrives.
        val containerRenderModel = (containerEvent?.gridRenderModel
            ?: ICContainerGridRenderModel(LceType.Loading.UnitType))
            .let {
            /**
             * Merges the loading and error states of the current step, or of a pending rating,
             * into the grid content.
             */
            if (state.stepLce != null) {
                it.copy(
                    content = combineNonDataStates(it.content, state.stepLce)
                )
            } else {
                // use the lce of the first pending rating that has a pending action
                val anyRatingLoadFailure = state.ratings.values
                    .firstNotNullOfOrNull { rating -> (rating as? ICRating.PendingRating)?.takeIf { it.pendingAction != null } }
                    ?.lce
                // Only a pending rating that still has a pending action is used, and its lce is
                // merged just like stepLce, so its error or loading replaces otherwise loaded grid
                // content.
                if (anyRatingLoadFailure != null) {
                    it.copy(
                        content = combineNonDataStates(it.content, anyRatingLoadFailure)
                    )
                } else {
                    it
                }
            }
        }
        val stepper = state.stepper
        val containerModel = if (stepper != null) {
            val commentsData = state.comments
            // we never show the stepper while the comments module is showing.
            if (commentsData.isNotEmpty() && commentsData.values.any { it.isShowing }) {
                null
            } else {
                val currentStep = state.currentStep
                val stepData = stepper.data as ICRatingsStepWizardStepper
                // The "flow_complete" entry is left out of the count but still sits in graphSteps
                // for indexOf. For example, graphSteps ["a","b","flow_complete"] gives totalSteps
                // 2 and lastStep 1, so currentStep "b" (index 1) shows finalStepLabel. A
                // currentStep not in the list gives index -1, which is neither first nor last.
                val totalSteps = stepData.graphSteps.count { it != "flow_complete" }
                val lastStep = totalSteps - 1
                val currentStepNumber = stepData.graphSteps.indexOf(currentStep)
                val primaryButtonText = when (currentStepNumber == lastStep) {
                    true -> stepData.finalStepLabel
                    false -> stepData.primaryTypedAction.labeledAction.label
                }
                // The previous button appears only when the wizard enables it and the user is past
                // index 0. An index of -1 still passes this check.
                val secondaryNextTypeAction = stepData.secondaryTypedAction
                    .takeIf { stepData.showSecondaryAction && currentStepNumber != 0 }

                // Both lambdas capture this stepper, so the action is computed against the stepper
                // that was current when this model was built, not when the button is tapped.
                val onPrimaryAction = {
                    events.onAction(ICComputedAction(stepData.primaryTypedAction.labeledAction.action, stepper))
                }
                val onSecondaryAction = {
                    events.onAction(ICComputedAction(stepData.secondaryTypedAction.labeledAction.action, stepper))
                }

                val module = state.containerEvent?.currentContainer
                    ?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
                // With no rating module, or a read-only one, nothing gates the next button.
                // Otherwise a rating must be selected for the module's step, and pill rules may
                // also apply.
                val enablePrimaryAction = if (module == null || module.data.isReadOnly) {
                    true
                } else {
                    val currentModuleStep = module.module.steps
                    val moduleRating = state.ratings[currentModuleStep]
                    // For example, if selected rating "r1" matches pill data with required = true
                    // and pillsKeys {p1, p2}: a selection of {p2} intersects, so the button is
                    // enabled, and an empty selection disables it. Missing or non-required pill
                    // data enables it. No selected rating always disables it.
                    val ratingSelected = moduleRating?.id
                        ?.let { ratingId ->
                            val pillsKeys = state.pills[currentModuleStep] ?: setOf()
                            // find all the pill data related to the currently selected rating
                            val pillData = module.data.pills.pillsForRatings
                                .find { pillData -> pillData.ratingIds.contains(ratingId) }
                            val pillsRequired = pillData?.pillsKeys
                                ?.let { it.intersect(pillsKeys).isNotEmpty() } ?: false
                            // if there is any pill data, make sure the required pills are selected
                            pillData == null || !pillData.required || pillsRequired
                        } ?: false

                    ratingSelected
                }

                // Both buttons are also disabled while the merged grid content is loading, so a
                // step cannot advance during a fetch. stepIndex passes through -1 when the step is
                // not in graphSteps.
                ICOrderRatingStepperRenderModel(
                    previousAction = secondaryNextTypeAction?.let {
                        ICTypedActionRenderModel.fromTypedAction(
                            action = it,
                            isEnabled = !containerRenderModel.content.isLoading(),
                            onTap = onSecondaryAction
                        )
                    }.toOption(),
                    nextAction = ICTypedActionRenderModel(
                        label = primaryButtonText,
                        isEnabled = enablePrimaryAction && !containerRenderModel.content.isLoading(),
                        type = stepData.primaryTypedAction.type,
                        functions = ICTypedActionRenderModel.Functions(
                            onTap = onPrimaryAction
                        )
                    ).toOption(),
                    stepIndex = currentStepNumber,
                    stepCount = totalSteps
                )
            }
        } else {
            null
        }
        // The editor is keyed by the rating module's step. Its isShowing flag is the same kind of
        // check that suppresses the stepper above, so the stepper and the editor are not shown
        // together for that step.
        val commentsModel = state.containerEvent
            ?.currentContainer
            ?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
            ?.let { computedModule ->
                val stepWizardStep = computedModule.module.steps
                state.comments[stepWizardStep]
                    ?.takeIf { it.isShowing }
                    ?.let {
                        // The toolbar title falls back to an empty string when there is no
                        // container or raw container.
                        ICCommentsRenderModel(
                            toolbarTitle = state.containerEvent?.currentContainer?.rawContainer?.title ?: "",
                            title = it.title,
                            subtitle = it.subtitle,
                            value = it.comments,
                            placeholder = it.placeholder,
                            doneLabel = it.doneLabel,
                            isEditable = it.isEditable,
                            isFooterEnabled = it.isEmptyCommentAllowed,
                            functions = ICCommentsRenderModel.Functions(
                                onSaveComments = { comment ->
                                    events.onCommentsSave.accept(
                                        ICSaveComments(
                                            userInput = comment,
                                            trackingParams = it.trackingParams,
                                            trackingEventNames = it.trackingEventNames
                                        )
                                    )
                                },
                                onCommentsChanged = { comment ->

                                    events.onCommentsChanged.accept(ICCommentsChanged(comment, stepWizardStep))
                                }
                            )
                        )
                    }
            }

        return ICOrderRatingRenderModel(
            toolbarTitle = state.containerEvent?.currentContainer?.rawContainer?.title ?: "",
            containerRenderModel = containerRenderModel,
            stepper = containerModel,
            comments = commentsModel,
            onUpTap = {
                events.onUp.accept(Any())
            },
            backCallback = object : BackCallback {
                // Returning true always consumes the back press; the current step is sent so the
                // handler of onBack decides where to go.
                override fun onBackPressed(): Boolean {
                    events.onBack.accept(state.currentStep)

                    return true
                }
            },
        )
    }

    /**
     * Merges two LCE values with this precedence: the content's error, then the step's error, then
     * loading from either side, and data only when both are Content. For example, Content(grid)
     * with a Loading step gives Loading. Loading content with an Error step gives that error. Two
     * Contents give Content holding the content's data, and the step's data is dropped. Any other
     * LCE type throws IllegalStateException through error().
     */
    fun <T : Any> combineNonDataStates(
        content: UCT<T>,
        step: UCT<*>
    ): UCT<T> {
        // The inner returns leave the function at once with the Error value, bypassing the asUCT
        // call at the end.
        return when (val contentLceType = content.asLceType()) {
            is LceType.Error.ThrowableType -> return contentLceType
            is LceType.Loading.UnitType, is LceType.Content -> step.asLceType().let { stepLceType ->
                when (stepLceType) {
                    is LceType.Error.ThrowableType -> return stepLceType
                    is LceType.Loading.UnitType, is LceType.Content -> when (
                        val ls = contentLceType.asLceType()) {
                        is LceType.Loading.UnitType -> {
                            // Content is loading and the step is not in error, so loading is
                            // returned whatever the step holds.
                            ls
                        }

                        is LceType.Content -> {
                            // get any of the content to return to the UI
                            val data = ls.value as T
                            // Content here is known to hold data, so only the step's state decides
                            // between loading and data.
                            when (val ss = stepLceType.asLceType()) {
                                is LceType.Loading.UnitType -> {
                                    ss
                                }

                                is LceType.Content -> {
                                    LceType.Content(data)
                                }

                                else -> {
                                    // any other non-data state is captured above
                                    error("this should not happen: $ss")
                                }
                            }
                        }

                        else -> {
                            // any other non-data state is captured above
                            error("this should not happen: $ls")
                        }
                    }

                    else -> {
                        // any other non-data state is captured above
                        error("this should not happen: $stepLceType")
                    }
                }
            }

            else -> {
                // any other non-data state is captured above
                error("this should not happen: $contentLceType")
            }
        }.asUCT()
    }
}
