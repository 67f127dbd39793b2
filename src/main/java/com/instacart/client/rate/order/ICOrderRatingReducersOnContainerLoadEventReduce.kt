/*
 * Handles a container load. Without a container it only stores the event. With one, it seeds
 * ratings, pills and comment prompts from the ratings module's preselected values, keeps or
 * derives the current step, resolves the flow-complete and step-complete modules, and returns the
 * new state with no effects. Each seeding step looks up the ratings module again and keys its
 * entry by that module's steps list. Values already in state for that key win over the preselected
 * ones.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.Next

internal class ICOrderRatingReducersOnContainerLoadEventReduce(
    private val event: ICContainerEvent<ICLoggedInAppConfiguration>,
    reducers: ICOrderRatingReducers
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
    override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
      val container = event.currentContainer
      // With no container yet, only the event is recorded and everything else in state stays as it
      // was.
      return if (container == null) {
        Next(state.copy(containerEvent = event), emptySet())

      } else {
        fun findRatingsModule(): ICComputedModule<ICRatingsData>? {
          return container.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
        }

        // A saved rating is added only when the preselected value is not blank and nothing is
        // stored for the module's steps. Otherwise this is null and the old map is reused. For
        // example, preselected "5" with steps ["a"] and no entry gives ratings plus (["a"] to
        // SavedRating("5")).
        val ratingsPreselected: Map<List<String>, ICRating>? = findRatingsModule()?.let { ratings ->
          val preselectedValue = ratings.data.ratings.preselected
          if (preselectedValue.isNotBlank() && state.ratings[ratings.module.steps] == null) {
            val rating = ICRating.SavedRating(preselectedValue)
            state.ratings + (ratings.module.steps to rating)
          } else {
            null
          }
        }
        val ratingsNew = ratingsPreselected ?: state.ratings


        val pillsPreselected = findRatingsModule()?.let { ratings ->
          val preselectedPills = ratings.data.pills.preselectedPills.toSet()
          // An empty preselected pill list, or pills already chosen for these steps, gives null,
          // so the user's selection is never overwritten on reload.
          if (preselectedPills.isNotEmpty() && state.pills[ratings.module.steps] == null) {
            state.pills + (ratings.module.steps to preselectedPills)
          } else {
            null
          }
        }

        val pillsNew = pillsPreselected ?: state.pills


        val commentsPreselected = findRatingsModule()?.let { comments ->
          val ratingComment = comments.data.comments
          if (!ratingComment.isEmpty() && state.comments[comments.module.steps] == null) {
            state.commentsPrompts + (comments.module.steps to ratingComment)
          } else {
            null
          }
        }
        val commentsPromptsNew = commentsPreselected ?: state.commentsPrompts


        // Keeping a non-empty step means a later container load does not send the user back to the
        // first step. Only an empty step is derived from the container, with the existing step
        // passed as the fallback.
        val currentStep = if (state.currentStep.isNotEmpty()) {
          // we already have currentStep
          state.currentStep
        } else {
          extractFirstStep(
              container = container,
              defaultFirstStep = state.currentStep
          )
        }

        // The flow-complete module is looked up on the raw container and bound to the "flow_complete" step
        val flowCompleteStep = "flow_complete"
        val flowCompleteType = ICModules.TYPE_RATINGS_FLOW_COMPLETE
        // The first raw module that has the flow-complete type, non-null data of a compatible
        // class and the "flow_complete" step is taken. If none matches, flowComplete below becomes
        // null.
        val flowCompleteModule = container.rawContainer.modules.firstOrNull { module ->
          val data = module.data
          module.types.contains(flowCompleteType.type) &&
              data != null &&
              data.javaClass.isAssignableFrom(flowCompleteType.dataClass) &&
              module.steps.contains(flowCompleteStep)
        }
        // The cast checks only the ICComputedModule class, not its type argument.
        val flowComplete = flowCompleteModule?.let { module ->
          val matchesStep = flowCompleteStep.isBlank() ||
              module.steps.contains(flowCompleteStep) ||
              (module.steps.size == 1 && module.steps.first() == "*")
          if (matchesStep) {
            module.data?.let { data -> ICComputedModule(container, module, data) }
          } else {
            null
          }
        } as? ICComputedModule<ICFlowComplete>

        // The stepper falls back to the previous one when the container yields none. flowComplete
        // and stepComplete are replaced on every load, so they become null when the new container
        // lacks them.
        val nextState = state.copy(
            containerEvent = event,
            stepper = extractStepWizard(container = container) ?: state.stepper,
            currentStep = currentStep,
            ratings = ratingsNew,
            pills = pillsNew,
            commentsPrompts = commentsPromptsNew,
            flowComplete = flowComplete,
            stepComplete = container.findModuleOfType(ICModules.TYPE_RATINGS_STEP_COMPLETE)
        )
        Next(nextState, emptySet())
      }
  }
}
