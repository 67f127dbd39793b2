/*
 * Builds the list of recycler render models for the marketing opt-in checkout step. A header
 * always comes first and a divider always comes last. Only when the step is enabled is either a
 * loading placeholder or the body added between them, followed by an 8dp space. The header title
 * is the label of the confirmed choice, or the opted-out label if nothing is confirmed. The body
 * is formatted text plus opt-out and opt-in buttons, laid out as a module flag selects, and either
 * button reports its choice through stepActions.onConfirm.
 */
package com.instacart.client.checkout.v3.marketingoptin

import android.content.Context
import arrow.core.toOption
import com.instacart.client.checkout.ui.ICCheckoutFixedWidthButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.delegate.ICCheckoutFullWidthButtonAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICRetailerMarketingOptInResult
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.design.atoms.Dimension

class ICCheckoutMarketingOptInModelBuilder(
  private val context: Context,
  private val stepActions: ICCheckoutStepActionDelegate,
  private val relay: ICCheckoutV3Relay,
  private val headerFactory: ICCheckoutStepTextHeaderFactory,
  private val stepFactory: ICCheckoutStepFactory
) : ICCheckoutStepModelBuilder<ICCheckoutStep.MarketingOptIn> {
  /**
   * Matches only MarketingOptIn steps, which is what allows buildCheckoutStep to take that type.
   */
  override fun isForObject(data: Any): Boolean = data is ICCheckoutStep.MarketingOptIn

  override fun buildCheckoutStep(
    step: ICCheckoutStep.MarketingOptIn,
    position: Int,
    count: Int,
    enabled: Boolean
  ): List<Any> {
    // Every id embeds step.id, so the models from two steps never share a key.
    return buildList {
      addAll(buildHeader(step, position, count, enabled))
      if (enabled) {
        if (step.loadingState.isLoading) {
          addAll(stepFactory.defaultLoading(step))
        } else {
          addAll(buildBody(step))
        }
        // This space is added only in the enabled branch, so a collapsed step shows just its
        // header and divider.
        add(
          ICSpaceAdapterDelegate.RenderModel(
            "space ${step.id}",
            Dimension.Dp(0),
            Dimension.Dp(8),
            R.color.ic__transparent
          )
        )
      }
      add(ICDividerAdapterDelegate.RenderModel("divider ${step.id}"))
    }
  }

  private fun buildHeader(
    step: ICCheckoutStep.MarketingOptIn,
    position: Int,
    count: Int,
    enabled: Boolean
  ): List<Any> {
    // The count argument becomes incompleteStepIndex and enabled becomes isExpanded, so the
    // header's expanded state follows the enabled flag.
    return headerFactory.buildHeader(
      ICCheckoutStepTextHeaderFactory.Model(
        step = step,
        index = position,
        incompleteStepIndex = count,
        isExpanded = enabled,
        buildTitle = { buildOptedInOrOutText(step = this) },
        customIconUrl = step.module.iconUrl,
        onHeaderClick = stepActions::onHeaderClick)
    )
  }

  /**
   * When confirmedValue is null, the OptedOut label is used instead. A key missing from labels
   * yields an empty title rather than null.
   */
  private fun buildOptedInOrOutText(step: ICCheckoutStep.MarketingOptIn): String {
    return (step.confirmedValue ?: ICRetailerMarketingOptInResult.OptedOut)
      .let { step.module.labels[it.label] }
      .orEmpty()
  }

  private fun buildBody(step: ICCheckoutStep.MarketingOptIn): List<Any> = buildList {
    add(
      ICCheckoutFormattedTextAdapterDelegate.RenderModel(
        id = "text ${step.id}",
        text = step.module.formattedText,
        functions = ICCheckoutFormattedTextAdapterDelegate.Functions(onAction = relay::onAction))
    )
    // In this variant the buttons are stacked, opt-out above opt-in, with 16, 12 and 8 of spacing
    // above, between and below them.
    if (step.module.increaseDataSharingVariant) {
      add(ICSpaceAdapterDelegate.RenderModel("top buttons ${step.id} spacing", height = 16))
      add(ICCheckoutFullWidthButtonAdapterDelegate.RenderModel("button ${step.id} opt out", optOutButton(step)))
      add(ICSpaceAdapterDelegate.RenderModel("buttons gap ${step.id} spacing", height = 12))
      add(ICCheckoutFullWidthButtonAdapterDelegate.RenderModel("button ${step.id} opt in", optInButton(step)))
      add(ICSpaceAdapterDelegate.RenderModel("bot buttons ${step.id} spacing", height = 8))
    } else {
      // Otherwise both buttons share one fixed-width bar, opt-out first. Each is wrapped in an
      // Option, and both are always present.
      add(
        ICCheckoutFixedWidthButtonBarAdapterDelegate.RenderModel(
          "buttons ${step.id}",
          optOutButton(step).toOption(),
          optInButton(step).toOption(),
        )
      )
    }
  }

  private fun optInButton(step: ICCheckoutStep.MarketingOptIn): ICTypedActionRenderModel {
    // A null module label falls back to the bundled string resource; the same holds for the
    // opt-out label.
    val optInButtonText = step.module.optInButtonLabel
      ?: context.getString(R.string.ic__checkout_v3_marketing_opt_in)
    return ICTypedActionRenderModel.primaryButton(
      optInButtonText,
      null,
      true
    ) { stepActions.onConfirm(step.id, ICRetailerMarketingOptInResult.OptedIn) }
  }

  private fun optOutButton(step: ICCheckoutStep.MarketingOptIn): ICTypedActionRenderModel {
    val optOutButtonText = step.module.optOutButtonLabel
      ?: context.getString(R.string.ic__checkout_v3_marketing_opt_out)
    // Opt-out uses the secondary style and confirms OptedOut. This is the same value the header
    // falls back to before any confirmation.
    return ICTypedActionRenderModel.secondaryButton(
      label = optOutButtonText,
      onTap = { stepActions.onConfirm(step.id, ICRetailerMarketingOptInResult.OptedOut) }
    )
  }
}
