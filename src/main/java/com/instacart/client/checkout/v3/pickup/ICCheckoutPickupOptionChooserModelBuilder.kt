/*
 * Turns a pickup-location checkout step into the flat list of render models that the checkout list
 * shows. The header and the closing divider are always added. The body in between is built only
 * while the step is active. While the step is loading, the body is just the loading rows. Once
 * loaded, the body has optional formatted text, description lines, an optional error button, one
 * row per retailer location and an optional footer button. Choosing a location goes through
 * ICPickupActionDelegate.onConfirm, while the other taps send a PerformGeneralAction intent
 * through a relay.
 */
package com.instacart.client.checkout.v3.pickup

import android.view.Gravity
import com.instacart.client.api.action.ICNavigateToStoreAndOpenCartData
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICPendingRetailerLocation
import com.instacart.client.checkout.v3.delegate.ICCheckoutFlatButtonAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICCheckoutPickupOptionChooserModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val pickupActions: ICPickupActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val stepFactory: ICCheckoutStepFactory
) : ICCheckoutStepModelBuilder<ICCheckoutStep.PickupLocation> {
  override fun buildCheckoutStep(step: ICCheckoutStep.PickupLocation, stepNumber: Int, stepTotalCount: Int, stepIsActive: Boolean): List<Any> {
    val models = mutableListOf<Any>()
    // The header is built before anything else and is never skipped. Its title is the confirmed
    // location's short address, or an empty string when nothing is confirmed yet. The header
    // factory's incompleteStepIndex is given stepTotalCount.
    models.addAll(
        headerFactory.buildHeader(
            model = ICCheckoutStepTextHeaderFactory.Model(
                step = step,
                index = stepNumber,
                incompleteStepIndex = stepTotalCount,
                isExpanded = stepIsActive,
                buildTitle = { val step = this;
                  step.confirmedValue?.shortAddress.orEmpty()
                },
                onHeaderClick = { val stepId = this;
                  stepActions.onHeaderClick(stepId)
                }
            )
        )
    )

    // An inactive step yields only two models, the header and the divider.
    if (stepIsActive) {
      when {
        // Loading replaces the whole body, so no location rows appear until loading ends. The
        // trailing spacer below is still added.
        step.loadingState.isLoading -> {
          models.addAll(
              stepFactory.defaultLoading(step)
          )
        }
        else -> {
          // When formattedDescription is null, neither the formatted text nor its 8 dp spacer is
          // added.
          step.module.formattedDescription?.let { list ->
            models += ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                id = "formatted text ${step.id}",
                text = list,
                functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                    onAction = { action ->
                      stepFactory.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(action))
                    }
                )
            )
            models += ICSpaceAdapterDelegate.RenderModel(
                "formatted text space ${step.id}",
                Dimension.Dp(0),
                Dimension.Dp(8),
                R.color.ic__transparent
            )
          }
          // Each line is followed by a 4 dp spacer, so two lines give four models. The index in
          // each id keeps lines with the same text apart.
          step.module.descriptionLines.forEachIndexed { index, line ->
            models += ICTextDelegate.RenderModel(
                id = "description line$index ${step.id}",
                text = line
            )
            models += ICSpaceAdapterDelegate.RenderModel(
                "space$index ${step.id}",
                Dimension.Dp(0),
                Dimension.Dp(4),
                R.color.ic__transparent
            )
          }
          // These rows are gathered in their own list and then appended after the description
          // models.
          val pickupLocations = mutableListOf<Any>()
          // The label is read only when the action's data is ICNavigateToStoreAndOpenCartData. Any
          // other data gives an empty label. A tap sends the whole action as a general intent.
          step.module.unqualifiedPickupLocationAction?.let { addressError ->
            pickupLocations += ICCheckoutHelper.singlePrimaryButton(
                id = "undeliverable address error ${step.id}",
                label = (addressError.data as? ICNavigateToStoreAndOpenCartData)?.title.orEmpty(),
                isEnabled = true,
                onTap = {
                  pickupActions.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(addressError))
                }
            )
            pickupLocations += ICSpaceAdapterDelegate.RenderModel(
                "undeliverable address error space ${step.id}",
                Dimension.Dp(0),
                Dimension.Dp(8),
                R.color.ic__transparent
            )
          }
          // Each row id is the step id joined directly to the location id. A row is disabled when
          // its id is in unqualifiedPickupLocationIds. A row is marked selected when its id
          // matches selectedValue. A click passes selectedFromMap = false, and the alcohol
          // compliance flag is passed as requiresForcedRefresh.
          step.module.retailerLocations.forEach { location ->
            pickupLocations += ICCheckoutHelper.simpleListItem(
                id = "${step.id}${location.id}",
                title = location.name,
                subtitle = location.shortAddress,
                buttonText = step.module.selectionConfirmationLabel,
                isEnabled = location.id !in step.module.unqualifiedPickupLocationIds,
                isSelected = step.selectedValue?.id == location.id,
                onClick = {
                  pickupActions.onConfirm(step.id, ICPendingRetailerLocation(location, false), step.module.isAlcoholComplianceRequired)
                }
            )
          }
          // The footer button is added only when footerLabelAction reports isNotEmpty. Its click
          // sends the footer's nested action as a general intent.
          if (step.module.footerLabelAction.isNotEmpty) {
            pickupLocations += ICCheckoutFlatButtonAdapterDelegate.RenderModel(
                "browse other locations ${step.id}",
                step.module.footerLabelAction.label,
                Gravity.CENTER,
                null,
                ICCheckoutFlatButtonAdapterDelegate.Functions(
                    onClick = {
                      pickupActions.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(step.module.footerLabelAction.action))
                    }
                )
            )
          }
          models.addAll(pickupLocations)
        }
      }
      // This spacer closes the active body in both the loading and the loaded case.
      models += ICSpaceAdapterDelegate.RenderModel(
          "space ${step.id}",
          Dimension.Dp(0),
          Dimension.Dp(8),
          R.color.ic__transparent
      )
    }
    // The divider ends every step, whether it is active or collapsed.
    models += ICDividerAdapterDelegate.RenderModel(
        id = "divider ${step.id}"
    )
    return models
  }

  /**
   * Builders are matched by runtime type, so only PickupLocation steps are handled here.
   */
  override fun isForObject(data: Any): Boolean {
    return data is ICCheckoutStep.PickupLocation
  }
}
