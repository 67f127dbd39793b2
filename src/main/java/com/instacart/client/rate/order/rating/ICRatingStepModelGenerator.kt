/*
 * Turns the order rating state and one computed ratings module into the render model for a rating
 * step row. toRenderModel looks up this step's saved rating, pills and comments in state maps
 * keyed by the module's step, then builds five rating icons through toRatingRenderModel, an
 * optional pills prompt and an optional comments prompt. Taps are sent back through the events
 * object: rating taps to onRateOptionTap, pill taps to onPillTap, and report-issue and comment
 * taps to onAction, each wrapped in an ICComputedAction with the module.
 */
package com.instacart.client.rate.order.rating

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.core.func.into
import com.instacart.client.rate.order.ICOrderRatingState
import com.instacart.client.rate.order.ICOrderRatingStateEvents
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.reduce.ICPillData
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.client.ui.pills.ICPillRenderModel
import com.instacart.formula.RenderModelGenerator

class ICRatingStepModelGenerator(
    val events: ICOrderRatingStateEvents,
    val input: ICRatingStepFormula.Input
) : RenderModelGenerator<ICOrderRatingState, ICRatingStepRowRenderModel> {

  /**
   * Every icon up to and including the selected index shows its selected image, so selecting index
   * 2 of five lights icons 0, 1 and 2; with selectedIndex -1 all icons are unselected. An index
   * past the options list falls back to the EMPTY option.
   */
  fun toRatingRenderModel(
      options: List<ICRatingsData.Ratings.RatingOption>,
      index: Int,
      selectedIndex: Int,
      maxRatingAlt: String
  ): ICRatingRenderModel {
    val isSelected = (index <= selectedIndex)
    val ratingOption = options.getOrElse(index) { ICRatingsData.Ratings.RatingOption.EMPTY }
    return ICRatingRenderModel(
        image = if (isSelected) ratingOption.images.selected else ratingOption.images.unselected,
        isSelectedIndex = (index == selectedIndex),
        action = ratingOption.action,
        maxRatingAlt = maxRatingAlt,
        id = ratingOption.id
    )
  }

  override fun toRenderModel(state: ICOrderRatingState): ICRatingStepRowRenderModel {
    val ratingsModule = input.ratingsModule
    val data = ratingsModule.data
    val ratings = data.ratings
    val ratingOptions = ratings.options
    val step = ratingsModule.module.steps
    // With no entry for this step the id is blank and counts as no selection; an id that matches
    // no option also gives -1 from indexOfFirst, so no icon lights.
    val selectedRatingId = state.ratings[step]?.id ?: ""
    // -1 when no rating option is selected
    val selectedAt = if (selectedRatingId.isBlank()) -1 else ratings.options.indexOfFirst { it.id == selectedRatingId }
    // Every icon shares the last option's selected-image alt text; it is empty when there are no
    // options.
    val maxRatingAlt = ratingOptions.lastOrNull()?.images?.selected?.alt ?: ""

    // Exactly five icons are built whatever the number of options; missing positions use the EMPTY
    // option.
    val ratingIcon1RenderModel = toRatingRenderModel(ratingOptions, 0, selectedAt, maxRatingAlt)
    val ratingIcon2RenderModel = toRatingRenderModel(ratingOptions, 1, selectedAt, maxRatingAlt)
    val ratingIcon3RenderModel = toRatingRenderModel(ratingOptions, 2, selectedAt, maxRatingAlt)
    val ratingIcon4RenderModel = toRatingRenderModel(ratingOptions, 3, selectedAt, maxRatingAlt)
    val ratingIcon5RenderModel = toRatingRenderModel(ratingOptions, 4, selectedAt, maxRatingAlt)
    val accessibilityFocusedMessage = "rating step for : $step"

    // The report-issue action is captured here and sent through onAction when the report link is
    // tapped.
    val reportIssue = data.reportIssue
    val reportIssueAction = reportIssue.action
    // Pills appear only once a rating is chosen, taken from the first pill group whose ratingIds
    // contain that rating.
    val pillsPrompt = if (selectedRatingId.isBlank()) {
      Option.empty()
    } else {
      val pillsForRatings = data.pills.pillsForRatings
             .firstOrNull { it.ratingIds.contains(selectedRatingId) }

      if (pillsForRatings == null) {
        Option.empty()
      } else {
        // A pill is checked when its key is in the set saved for this step; a key with no label
        // gets an empty title.
        val pillData = pillsForRatings.pillsKeys.map { key ->
          val selected = state.pills[step]?.contains(key) ?: false
          val title = data.pills.keysToLabels[key]?.label ?: ""
          ICPillRenderModel(
            label = title,
            isChecked = selected,
            functions = ICPillRenderModel.IdenticalFunctions(
              ICPillData(step, key).into(events.onPillTap::accept)
            )
          )
        }

        // A group with no keys yields no prompt rather than an empty pill row.
        if (pillData.isEmpty()) {
          Option.empty()
        } else {
          ICPillsRenderModel(
            pills = pillData,
            title = pillsForRatings.title,
            subtitle = pillsForRatings.subtitle
          ).toOption()
        }
      }
    }

    val comments = data.comments
    // Text already entered for this step takes precedence over the module's initial comment value;
    // the placeholder always comes from the module.
    val commentsPrompt = if (comments.isNotEmpty()) {
      val commentsValue = state.comments[step]
      if (commentsValue != null) {
        ICCommentsPrompt(comments = commentsValue.comments, placeholder = comments.placeholder).toOption()
      } else {
        ICCommentsPrompt(comments = comments.value, placeholder = comments.placeholder).toOption()
      }
    } else {
      Option.empty()
    }

    return ICRatingStepRowRenderModel(
        avatar = data.avatarImage,
        title = data.title,
        subtitle = data.subtitle,
        rating1 = ratingIcon1RenderModel,
        rating2 = ratingIcon2RenderModel,
        rating3 = ratingIcon3RenderModel,
        rating4 = ratingIcon4RenderModel,
        rating5 = ratingIcon5RenderModel,
        reportIssueLabel = reportIssue.label,
        pills = pillsPrompt,
        showCommentsPrompt = commentsPrompt,
        functions = Functions(
            onRatingOptionTap = { action, ratingId ->
              if (action.isNotEmpty()) {
                // Reached only for options with a non-empty action; the step, the tapped id and
                // the module-wrapped action go to onRateOptionTap.
                events.onRateOptionTap.accept(
                    ICRatingOptionData(step, ratingId, ICComputedAction(action, ratingsModule))
                )
              }
            },
            onReportIssueTap = {
              events.onAction(ICComputedAction(reportIssueAction, ratingsModule))
            },
            onCommentTap = {
              events.onAction(ICComputedAction(comments.action, ratingsModule))
            }
        ),
        id = ratingsModule.id
    )
  }
}
