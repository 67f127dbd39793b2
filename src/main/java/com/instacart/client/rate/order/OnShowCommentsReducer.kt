/*
 * Opens the comments editor for the ratings step of the current container. The module's comments
 * data serves as the default for a step with no stored ICComments. The display fields are then
 * overwritten from the ICShowComments directive, and the result is stored under the module's steps
 * key. No effect is emitted. Without a ratings module, it logs an error and leaves the state
 * unchanged.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.reduce.ICShowComments
import com.instacart.formula.Next

internal class OnShowCommentsReducer(
    private val reducers: ICOrderRatingReducers,
    private val directive: ICShowComments,
) : (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> {
  override fun invoke(state: ICOrderRatingState): Next<ICOrderRatingState, ICOrderRatingEffect> {
    val containerEvent = state.containerEvent
    val ratingsModule = containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)

    return if (ratingsModule == null) {
      ICLog.e("no ratings module with a pills request in stepComplete")
      Next(state, emptySet())
    } else {
      val steps = ratingsModule.module.steps
      val data = ratingsModule.data as ICRatingsData

      // These values only seed a step's first showing. An entry that is already stored keeps its
      // own title, placeholder, text and hasChanged.
      val currentComments = data.comments

      // Reuse the comments already stored for this step, if any
      val existingComments = state.comments[steps] ?: ICComments(
          title = currentComments.title,
          placeholder = currentComments.placeholder,
          comments = currentComments.value,
          subtitle = "",
          doneLabel = "",
          hasChanged = false,
          isShowing = false,
          isEditable = false,
          isEmptyCommentAllowed = false,
          shouldTriggerNextStep = false,
          trackingParams = ICTrackingParams.EMPTY,
          trackingEventNames = emptyMap(),
      )

      // The directive fields are replaced on every show, so showing again with another directive
      // changes editability, labels and tracking while keeping the edited text.
      val comments = existingComments.copy(
          subtitle = if (directive.shouldTriggerNextStepOnSave) currentComments.requirementSubtitle else "",
          doneLabel = directive.doneButtonLabel,
          isShowing = true,
          isEditable = directive.isEditable,
          isEmptyCommentAllowed = directive.isEmptyCommentAllowed,
          shouldTriggerNextStep = directive.shouldTriggerNextStepOnSave,
          trackingParams = directive.trackingParams,
          trackingEventNames = directive.trackingEventNames,
      )

      // Map plus replaces the earlier entry for this step instead of adding a second one.
      val newState = state.copy(
          comments = state.comments + (steps to comments)
      )

      Next(newState, emptySet())
    }
  }
}
