/*
 * Saves comments for the ratings module on the current container step. It stores the text and
 * hides the comments, adds an "other" pill when the module offers one, and emits effects to close
 * the keyboard, report the save and possibly advance.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.reduce.ICSaveComments
import com.instacart.formula.Next

class CommentsSaveReducer(
    private val reducers: ICOrderRatingReducers,
    private val data: ICSaveComments
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {

    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
        val ratingUserInput = state.containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
        // With no current container or no ratings module on it, the save is logged and ignored.
        if (ratingUserInput == null) {
            ICLog.e("no ratings module with a pills request in stepComplete")
            return Next(state, emptySet())
        }
        val steps = ratingUserInput.module.steps

        // The next-step flag is read before the copy. If these steps have no entry, mapValues adds
        // none, so the text is not stored.
        val (triggerNextStep, comments) = state.comments[steps].let {
            (it?.shouldTriggerNextStep ?: false) to state.comments.mapValues { (key, value) ->
                if (key != steps) {
                    value
                } else {
                    value.copy(
                        comments = data.userInput.orEmpty(),
                        isShowing = false
                    )
                }
            }
        }
        // "other" is added only when the module offers it and it is not already selected, so
        // repeated saves do not duplicate it.
        val pillsResult = state.pills[steps].let { currentPills ->
            when {
                currentPills?.contains("other") == true -> state.pills
                (ratingUserInput.data as ICRatingsData).pills.containsOtherPill -> {
                    val addedOther = currentPills.orEmpty() + "other"
                    state.pills + (steps to addedOther)
                }
                else  -> state.pills
            }
        }

        // A linked set keeps the effects in insertion order: CloseKeyboard, OnCommentsSaved, then
        // StepNext.
        val effects = linkedSetOf<ICOrderRatingEffect>()
        effects += ICOrderRatingEffect.CloseKeyboard
        effects += ICOrderRatingEffect.OnCommentsSaved(ratingUserInput, data.trackingParams, data.trackingEventNames)
        if (triggerNextStep) {
            effects += ICOrderRatingEffect.StepNext
        }
        return Next(
            state.copy(
                comments = comments,
                savedRatingsSteps = state.savedRatingsSteps + (steps to false),
                pills = pillsResult
            ),
            effects
        )
    }
}
