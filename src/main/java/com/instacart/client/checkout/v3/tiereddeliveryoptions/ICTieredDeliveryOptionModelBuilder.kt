/*
 * Turns a tiered delivery option checkout step into the ordered list of render models a checkout
 * recycler list shows. The header always comes first and the divider always last. When the step is
 * being edited, the items between them are loading placeholders, or a description followed by a
 * body. The body is picked by the step's loading and error state: an error block, the tier rows
 * with express and simple placements, a disclaimer and a continue button, or an empty-options
 * model. Click lambdas only hand intents and selections to the injected delegates and relay; no
 * state is kept or changed here.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions

import android.content.Context
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacementCta
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.ui.ICCheckoutErrorAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.ui.placement.ICCheckoutSimplePlacementRenderModel
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepLoadingState
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryDisclaimerAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryOptionErrorAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementCheckboxAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.checkout.v3.tiereddeliveryoptions.tier.ICLoadingTierRenderModel
import com.instacart.client.checkout.v3.tiereddeliveryoptions.tier.ICTierRenderModel
import com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable.ICNoDeliveryOptionsRenderModel
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.icon.Icon
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import java.util.Collections

/**
 * Holds no state beyond its injected collaborators, so each call rebuilds the whole list from the
 * step passed in.
 */
class ICTieredDeliveryOptionModelBuilder(
  private val context: Context,
  private val deliveryOptionActions: ICTieredDeliveryOptionsActionDelegate,
  private val stepActions: ICCheckoutStepActionDelegate,
  private val headerFactory: ICCheckoutStepTextHeaderFactory,
  private val stepFactory: ICCheckoutStepFactory,
  private val expressPlacementActions: ICExpressPlacementActionDelegate,
  private val analyticsService: ICCheckoutAnalyticsService,
) : ICCheckoutStepModelBuilder<ICCheckoutStep.TieredDeliveryOption> {

  /**
   * A collapsed step yields only header and divider. An editing step adds, in order, the loading
   * rows or the description and body, then an 8dp spacer, before the divider.
   */
  override fun buildCheckoutStep(step: ICCheckoutStep.TieredDeliveryOption, stepNumber: Int, totalSteps: Int, isEditing: Boolean): List<Any> {
    return buildList {
      addAll(buildHeader(step, stepNumber, totalSteps, isEditing))
      if (isEditing) {
        // Loading is checked before anything else, so the description and both error kinds inside
        // the body stay hidden until loading ends.
        if (step.loadingState.isLoading) {
          addAll(buildLoading(step))
        } else {
          // The 8dp spacer belongs to the formatted text, so a null formatted description drops
          // both items.
          step.module.formattedDescription?.let { formattedDescription ->
            add(
              ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                id = "formatted text ${step.id}",
                text = formattedDescription,
                functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                  onAction = { action ->
                    stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
                  }
                )
              )
            )
            add(
              ICSpaceAdapterDelegate.RenderModel(
                id = "formatted text space ${step.id}",
                width = Dimension.Dp(0),
                height = Dimension.Dp(8),
                color = R.color.ic__transparent
              )
            )
          }
          // Each description line is followed by its own 4dp spacer, and the index keeps ids
          // unique. Two lines give "description line0", "space0", "description line1", "space1",
          // each suffixed with the step id.
          step.module.descriptionLines.forEachIndexed { index, s ->
            add(
              ICTextDelegate.RenderModel(
                id = "description line$index ${step.id}",
                text = s
              )
            )
            add(
              ICSpaceAdapterDelegate.RenderModel(
                id = "space$index ${step.id}",
                width = Dimension.Dp(0),
                height = Dimension.Dp(4),
                color = R.color.ic__transparent
              )
            )
          }
          addAll(buildBody(step))
        }
        // Added in both the loading and loaded branches, but only while editing.
        add(
          ICSpaceAdapterDelegate.RenderModel(
            id = "space ${step.id}",
            height = Dimension.Dp(8),
            width = Dimension.Dp(0),
            color = R.color.ic__transparent
          )
        )
      }
      // Added outside the isEditing check, so collapsed steps get it too.
      add(
        ICDividerAdapterDelegate.RenderModel(
          id = "divider ${step.id}"
        )
      )
    }
  }

  override fun isForObject(data: Any): Boolean {
    return data is ICCheckoutStep.TieredDeliveryOption
  }

  /**
   * Passes stepNumber as index and totalSteps as incompleteStepIndex. Title and subtitle are
   * passed as function references, so the factory reads them from the step's confirmed value
   * itself.
   */
  private fun buildHeader(data: ICCheckoutStep.TieredDeliveryOption, stepNumber: Int, totalSteps: Int, isEditing: Boolean): List<Any> {
    return headerFactory.buildHeader(
      ICCheckoutStepTextHeaderFactory.Model(
        step = data,
        index = stepNumber,
        incompleteStepIndex = totalSteps,
        isExpanded = isEditing,
        buildTitle = ::buildFullWindowText,
        buildSubtitle = ::buildSubTitle,
        onHeaderClick = stepActions::onHeaderClick
      )
    )
  }

  private fun buildFullWindowText(step: ICCheckoutStep.TieredDeliveryOption): String {
    // Falls back to an empty string when there is no confirmed value or no time, so the title is
    // blank before confirmation.
    return step.confirmedValue?.time?.fullWindow.orEmpty()
  }

  private fun buildSubTitle(step: ICCheckoutStep.TieredDeliveryOption): String {
    // Same fallback for the subtitle: an empty string until a tier is confirmed.
    return step.confirmedValue?.tier?.name.orEmpty()
  }

  /**
   * Always three identical placeholder rows, whatever the step holds.
   */
  private fun buildLoading(step: ICCheckoutStep.TieredDeliveryOption): List<Any> {
    return buildList {
      repeat(3) {
        add(ICLoadingTierRenderModel)
      }
    }
  }

  /**
   * The branch order matters. A failed async load wins first, then the step's own error, then
   * content, and only when both tiers and delivery dates are non-empty. contentOrNull turns
   * loading or failed values into empty lists.
   */
  private fun buildBody(step: ICCheckoutStep.TieredDeliveryOption): List<Any> {
    val tiers = step.tiers?.contentOrNull().orEmpty()
    val dates = step.deliveryOptions?.contentOrNull().orEmpty()
    return when {
      // On retry, an ICRetryableException carried by an Async loading state runs its own lambda.
      // Every other case, including a non-Async state or a missing error, falls back to
      // retryAsyncCall.
      step.loadingState.isError -> {
        listOf(
          ICCheckoutErrorAdapterDelegate.RenderModel(
            id = "error ${step.id}",
            text = context.getString(R.string.il__text_generic_error),
            functions = ICCheckoutErrorAdapterDelegate.Functions(
              onClick = {
                val lce = (step.loadingState as? ICCheckoutStepLoadingState.Async)?.lce
                when (val e = lce?.errorOrNull()) {
                  is ICRetryableException -> e.retryLambda.invoke()
                  else -> deliveryOptionActions.retryAsyncCall(step)
                }
              }
            )
          )
        )
      }

      // Shows the step's error image, title and lines; its button posts the error's action as a
      // general action intent.
      step.error != null -> {
        listOf(
          ICCheckoutDeliveryOptionErrorAdapterDelegate.RenderModel(
            id = "${step.id} error",
            imageModel = step.error.image,
            title = step.error.title,
            description = step.error.descriptionLines,
            buttonText = step.error.action.label,
            functions = ICCheckoutDeliveryOptionErrorAdapterDelegate.Functions(
              onClick = {
                deliveryOptionActions.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(step.error.action.action))
              }
            )
          )
        )
      }

      // Both lists are required. For example, tiers present but no dates falls through to the
      // no-delivery-options model.
      tiers.isNotEmpty() && dates.isNotEmpty() -> {
        buildList {
          val expressPlacementItems = buildList {
            val expressPlacement = step.module.expressPlacement
            // The checkbox variant carries the step's checked state. The CTA variant is used
            // instead when the placement is that type. Any other value adds nothing, not even a
            // spacer.
            if (expressPlacement is ICExpressPlacement) {
              add(
                ICCheckoutExpressPlacementCheckboxAdapterDelegate.RenderModel(
                  id = "express ${step.id}",
                  placement = expressPlacement,
                  isChecked = step.isExpressPlacementChecked,
                  functions = ICCheckoutExpressPlacementCheckboxAdapterDelegate.Functions(
                    onClick = {
                      expressPlacementActions.onPlacementClick(step.module.trackingParams, expressPlacement)
                    }
                  )
                )
              )
              add(
                ICSpaceAdapterDelegate.RenderModel(
                  id = "express space ${step.id}",
                  width = Dimension.Dp(0),
                  height = Dimension.Dp(16),
                  color = R.color.ic__transparent
                )
              )
            } else if (expressPlacement is ICExpressPlacementCta) {
              // Showing the CTA variant records an unexpected-event call on the analytics service;
              // clicking it goes to the same placement handler as the checkbox.
              add(
                ICCheckoutExpressPlacementAdapterDelegate.RenderModel(
                  id = "express cta ${step.id}",
                  placement = expressPlacement,
                  functions = ICCheckoutExpressPlacementAdapterDelegate.Functions(
                    onClick = {
                      expressPlacementActions.onPlacementClick(step.module.trackingParams, expressPlacement)
                    },
                    onShowPlacement = {
                      analyticsService.trackUnexpected("ICTieredDeliveryOptionModelBuilder.ICExpressPlacement")
                    }
                  )
                )
              )
              add(
                ICSpaceAdapterDelegate.RenderModel(
                  id = "express cta space ${step.id}",
                  width = Dimension.Dp(0),
                  height = Dimension.Dp(16),
                  color = R.color.ic__transparent
                )
              )
            }
          }
          // Express items come before the simple placement, the disclaimer and the tier rows.
          addAll(expressPlacementItems)
          // A present placement adds a 4dp spacer and then the placement model, with a null
          // message shown as empty text. A null placement adds nothing.
          addAll(
            step.placement?.let { placement ->
              listOf(
                ICSpaceAdapterDelegate.RenderModel(
                  id = "simple placement space ${step.id}",
                  width = Dimension.Dp(0),
                  height = Dimension.Dp(4),
                  color = R.color.ic__transparent
                ),
                ICCheckoutSimplePlacementRenderModel(
                  id = placement.id,
                  message = placement.message.orEmpty(),
                  messageColor = placement.messageColor,
                  backgroundColor = placement.backgroundColor
                )
              )
            }.orEmpty()
          )

          step.module.deliveryDisclaimer?.let { disclaimer ->
            add(
              ICCheckoutDeliveryDisclaimerAdapterDelegate.RenderModel(
                id = "${step.id} disclaimer",
                text = disclaimer
              )
            )
          }

          // Emits one tier row per tier, in the order the tiers list gives.
          tiers.forEach { tier ->
            val time = when {
              // An expandable tier has no fixed time. An available tier searches the times of
              // every date for its serviceOptionId, and the first match wins. An unavailable tier
              // gets null.
              tier.isExpandable -> null
              tier.isAvailable -> {
                dates.flatMap { it.times }.firstOrNull { it.id == tier.serviceOptionId }.also {
                  if (it == null) {
                    // The tier is still rendered after this log, but with a null time it becomes
                    // unclickable unless expandable.
                    ICLog.e("Service option ${tier.serviceOptionId} not found for $tier")
                  }
                }
              }

              else -> null
            }
            // With no selected time, no tier is checked. A tier whose serviceOptionId equals the
            // selected id is checked. For example, with tiers A, B and expandable E and a selected
            // id X matching none of them, only E is checked, since the choice came from elsewhere.
            val isSelected = step.selectedValue?.time?.id?.let { selectedId ->
              when {
                tier.serviceOptionId == selectedId -> true // tier selected
                else -> {
                  // if selection isn't a tier (either an expandable service option or an available service option)
                  val isSelectionATier = step.tiers?.contentOrNull()?.any { it.serviceOptionId == selectedId }
                  // This is null only when the tiers are not loaded content, and then nothing
                  // beyond a direct id match is checked.
                  if (isSelectionATier == null) {
                    false
                  } else {
                    tier.isExpandable && !isSelectionATier // expandable option is selected
                  }
                }
              }
            } ?: false

            // An available tier whose time could not be resolved is shown but cannot be tapped;
            // unavailable tiers never can.
            val isClickable = tier.isAvailable && (time != null || tier.isExpandable)
            val selectedScheduledTime = step.selectedScheduledOption?.time
            // Only expandable tiers are affected. Once a scheduled time is picked, the tier shows
            // that window as its primary label, shows the change string in place of both secondary
            // labels, allows changing, and hides the caret.
            val isScheduledTimeSelected = tier.isExpandable && selectedScheduledTime != null
            // The !! relies on isScheduledTimeSelected being true only when selectedScheduledTime
            // is non-null.
            val primaryLabel = if (isScheduledTimeSelected) selectedScheduledTime!!.fullWindow else tier.primaryLabel
            val secondaryLabel = if (isScheduledTimeSelected) {
              context.getString(R.string.ic__checkout_service_options_change)
            } else {
              tier.secondaryLabel
            }
            val selectedSecondaryLabel = if (isScheduledTimeSelected) {
              context.getString(R.string.ic__checkout_service_options_change)
            } else {
              tier.selectedSecondaryLabel
            }
            // An expandable tier opens the service options screen for this step; a resolved time
            // selects the tier as non-scheduled. The delivery-type analytics event with the tier's
            // trackingEventSource fires in either case. Because the lambda is attached only to
            // clickable rows, one of the first two branches always applies.
            val onClick: () -> Unit = {
              when {
                tier.isExpandable -> {
                  deliveryOptionActions.relay.intentRelay.accept(ICCheckoutIntent.NavigateToServiceOptionsScreen(stepId = step.id))
                }

                time != null -> {
                  deliveryOptionActions.onSelect(step.id, ICTierSelection(tier, time), isScheduled = false)
                }

                else -> Unit
              }
              val eventSource = tier.trackingEventSource
              analyticsService.analyticsService.track(
                "checkout.select_delivery_type",
                Collections.singletonMap("source_value", eventSource)
              )
            }
            // a price picked from the scheduled time replaces the tier's own price modifier on expandable tiers
            val priceModifier: UC<ICTieredServiceOptions.Label> = selectedScheduledTime?.tierPrice
              ?.takeIf { tier.isExpandable }
              ?.let { Type.Content(it) }
              ?: tier.priceModifier
            // The price modifier passes Loading through and unwraps Content to its text, while any
            // other state throws. Its text color comes from the content, so it is null while
            // loading. The row id is the tier's serviceOptionId.
            add(
              ICTierRenderModel(
                icon = Icon.fromName(tier.icon) ?: run {
                  ICLog.e("unknown icon ${tier.icon}")
                  Icon.CAR
                },
                iconHighlightColor = tier.iconHighlightColor,
                primaryLabel = primaryLabel,
                primaryLabelHighlightColor = tier.primaryLabelHighlightColor,
                secondaryLabel = secondaryLabel,
                secondaryLabelHighlightColor = tier.secondaryLabelHighlightColor,
                priceModifier = when (val it = priceModifier.asLceType()) {
                  is Type.Loading.UnitType -> it
                  is Type.Content -> Type.Content(it.value.text)
                  else -> error("this should not happen: $it")
                },
                priceModifierTextColor = priceModifier.contentOrNull()?.color,
                priceModifierImage = tier.priceModifierImage,
                hasCaretOnPrimaryLabel = tier.isExpandable && selectedScheduledTime == null,
                isPriceHighlighted = tier.isFree,
                isChecked = isSelected,
                isAvailable = isClickable,
                canChange = isScheduledTimeSelected,
                selectedSecondaryLabel = selectedSecondaryLabel,
                onClick = if (isClickable) onClick else null,
                pricePrefixStrikethrough = tier.pricePrefixStrikethrough,
                id = tier.serviceOptionId
              )
            )
          }

          // the continue button is shown only once a tier has been selected
          if (step.selectedValue != null) {
            // Always enabled; tapping confirms the step with the current selected value.
            add(
              ICCheckoutHelper.singlePrimaryButton(
                id = "continue ${step.id}",
                label = context.getString(R.string.ic__checkout_continue),
                isEnabled = true,
                onTap = {
                  stepActions.onConfirm(step.id, step.selectedValue)
                }
              )
            )
          }
        }
      }

      else -> {
        // Reached when neither error applies and either the tiers or the delivery dates are empty.
        listOf(ICNoDeliveryOptionsRenderModel)
      }
    }
  }
}
