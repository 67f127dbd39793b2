/*
 * Works out what the stepper's next button does on the order rating screen and returns the state
 * together with the effects to run. It reads the current step's completion data and checks the
 * cases in order: no data, a step still loading, an empty action, a pill request, an analytics
 * event, then any other action. For a pill request it either sends an automatic comments prompt or
 * passes the action to ICOrderRatingReducePillRequest.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.api.modules.rating.ICStepComplete
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.formula.Next

class ICOrderRatingOnStepperNext(
    private val reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val stepComplete = state.stepComplete
    // If stepComplete is missing, or it has no data or no action, the value is ICAction.EMPTY, and
    // the isEmpty branch below then completes the step.
    val action: ICAction = (stepComplete?.data as ICStepComplete?)?.action ?: ICAction.EMPTY

    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("onStepperNext, action : ${action.type}")
    }

    return when {
      // Complete the step if we don't have any data
      stepComplete == null -> Next(state, setOf(ICOrderRatingEffect.StepComplete))

      // While the step is loading, next changes nothing and emits no effects.
      state.stepLce?.isLoading() == true -> Next(state, emptySet())

      action.isEmpty() -> Next(state, setOf(ICOrderRatingEffect.StepComplete))

      action.type == "send_pill_request" -> {
        val pillsRequestAutomaticAction = state.containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)?.let { containerModule ->
          val pillsData = containerModule.data as ICRatingsData
          val pillsRequestAction = pillsData.comments.action
          val commentsAction = state.comments[containerModule.module.steps]?.comments ?: pillsData.comments.value
          // Takes the selected pills for the module's steps and keeps only those in the
          // pillsForRatings entry whose ratingIds contain the current rating's id. A missing
          // rating, a missing selection or no matching entry gives an empty list.
          val pillIds = containerModule.module.steps
              .let { step -> state.ratings[step]?.id }
              ?.let { ratingId -> state.pills[containerModule.module.steps]?.let { pills ->
                pillsData.pills.pillsForRatings.firstOrNull { it.ratingIds.contains(ratingId) }?.let { pillsForRating -> pills.filter { pillsForRating.pillsKeys?.contains(it) == true } }
              } }
              .orEmpty()
          // This is true only for exactly one selected pill, and that pill must be "other". For
          // example ["other"] gives true, while ["other","late"] or [] gives false.
          val comments = pillIds.size == 1 && pillIds.contains("other")
          // The automatic prompt is used only when the server action is a comments prompt, no
          // comment text exists yet (neither typed nor from the module), and "other" is the only
          // pill.
          if (pillsRequestAction.type == "prompt_for_rating_comments" && commentsAction.isNullOrEmpty() && comments) {
            ICComputedAction(
                pillsRequestAction.copy(
                    type = "automatic_prompt_for_rating_comments"
                ),
                containerModule
            )
          } else {
            null
          }
        }
        if (pillsRequestAutomaticAction != null) {
          Next(state, setOf(ICOrderRatingEffect.Action(pillsRequestAutomaticAction)))
        } else {
          ICOrderRatingReducePillRequest(
              reducers,
              ICComputedAction(action, stepComplete)
          ).invoke(state)
        }
      }

      // Analytics actions are sent and the step is completed in the same result. Any other type
      // only emits the action, with the step data attached.
      action.type == "analytics/track_event" -> Next(state, setOf(ICOrderRatingEffect.Action(action, stepComplete), ICOrderRatingEffect.StepComplete))
      else -> Next(state, setOf(ICOrderRatingEffect.Action(action, stepComplete)))
    }

  }
}
