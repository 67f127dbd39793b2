/*
 * Turns one search messaging module into a single render model whose texts are built later from a
 * Context. Each text prefers the server-formatted version, whose embedded actions go to
 * actionHandler. Without it, the primary text quotes the autocorrected or reformulated term, and
 * the secondary text styles the first occurrence of the original term, which is clickable when the
 * module has an action. Every click path ends in ICSearchMessagingClickAction, which records
 * analytics before routing. The formula keeps no state: its output depends only on the module
 * input and on whether accessibility is enabled when it evaluates.
 */
package com.instacart.client.modules.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.search.ICSearchMessagingData
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.browse.search.ICSearchMessagingModuleRouter
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.getICColor
import com.instacart.client.core.span.ICClickableSpan
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.toCharSequence
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICSearchMessagingModuleFormula(
  private val accessibilityService: ICAccessibilityManager,
  private val onSearchOriginalTermSelected: ICSearchMessagingClickAction
) : ICModuleFormula.Stateless<ICSearchMessagingData>() {

  override fun Snapshot<ICComputedModule<ICSearchMessagingData>, Unit>.evaluate(): Evaluation<List<ICSearchMessagingRenderModel>> {
    // Without render data the module yields an empty list, so no row is drawn.
    val renderData = input.data.renderData ?: return Evaluation(emptyList())

    val action = input.data.actions.firstOrNull()
    val actionHandler: (ICAction) -> Unit = {
      onSearchOriginalTermSelected(input, it)
    }
    // Only the first module action feeds the legacy path. With no actions this stays null, and the
    // highlighted term becomes plain bold text instead of a link.
    val legacyActionHandler = action?.let { { onSearchOriginalTermSelected(input, it) } }

    val ldsPrimaryText = renderData.formattedTitle
    val primaryText = if (ldsPrimaryText.isNotEmpty()) {
      { context: Context ->
        ldsPrimaryText.toCharSequence(
          context = context,
          actionHandler = actionHandler
        )
      }
    } else {
      val primaryMessage = renderData.primaryMessage
      // The messaging type picks which term to quote. Any other type gives an empty term, which is
      // blank and so leaves the message unchanged.
      val termToReplace = when (input.data.messagingType) {
        "autocorrection" -> renderData.autocorrectedTerm
        "reformulation" -> renderData.reformulatedTerm
        else -> ""
      }

      { context: Context ->
        if (termToReplace.isNotBlank()) {
          // Quotes every occurrence of the term. For example, message Showing results for milk
          // with term milk becomes Showing results for "milk".
          primaryMessage.replace(termToReplace, "\"${termToReplace}\"")
        } else {
          primaryMessage
        }
      }
    }

    val ldsSecondaryText = renderData.formattedSubtitle
    val secondaryText = if (ldsSecondaryText.isNotEmpty()) {
      { context: Context ->
        ldsSecondaryText.toCharSequence(
          context = context,
          actionHandler = actionHandler
        )
      }
    } else {
      val originalMessage = renderData.secondaryMessage
      val originalTerm = renderData.originalTerm

      // A blank original term, or one that is not found in the message (indexOf returns -1), gives
      // null, and the message is then shown unstyled.
      val start = if (originalTerm.isBlank()) {
        null
      } else {
        originalMessage.indexOf(originalTerm).takeIf { it >= 0 }
      }

      { context: Context ->
        if (start == null) {
          originalMessage
        } else {
          // A fresh builder on each call keeps spans from piling up when the text is built again
          // for another context.
          val styleSpannable = SpannableStringBuilder(originalMessage)
          val styleSpan = if (legacyActionHandler != null) {
            ICClickableSpan(
              style = ICSpanStyle(
                textColor = ICAppStyleManager.getPrimaryActionICColor(context),
                typeface = context.getFontCompat(R.font.ds_semibold)
              ),
              onClick = legacyActionHandler
            )
          } else {
            ICSpan(
              ICSpanStyle(
                textColor = context.getICColor(R.color.ic__text_primary),
                typeface = context.getFontCompat(R.font.ds_semibold)
              )
            )
          }
          // The span covers only the first occurrence. For message Search instead for mlik and
          // term mlik, the span starts at 19 and ends at 23. Text typed at the start would join
          // the span; text typed at the end would not.
          styleSpannable.setSpan(
            styleSpan,
            start,
            start + originalTerm.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
          )
          styleSpannable
        }
      }
    }

    return Evaluation(
      listOf(
        ICSearchMessagingRenderModel(
          primaryText = primaryText,
          secondaryText = secondaryText,
          // Only handed to the view while accessibility services are on, so the whole row can trigger the action.
          accessibilityAction = if (accessibilityService.isAccessibilityManagerEnabled()) {
            legacyActionHandler
          } else {
            null
          }
        )
      )
    )
  }

  /**
   * Shared click handler: it records the click for the module and action with analytics, then asks
   * the router to handle the action.
   */
  class ICSearchMessagingClickAction(
    private val router: ICSearchMessagingModuleRouter,
    private val analyticsTracker: ICContainerAnalyticsService
  ) : Function2<ICComputedModule<ICSearchMessagingData>, ICAction, Unit> {
    override fun invoke(module: ICComputedModule<ICSearchMessagingData>, action: ICAction) {
      analyticsTracker.trackClickAction(module, action)
      router.onSearchOriginalTermSelected(action)
    }
  }
}
