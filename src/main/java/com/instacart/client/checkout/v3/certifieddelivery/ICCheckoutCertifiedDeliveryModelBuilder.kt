/*
 * Turns a certified-delivery checkout step into the flat list of row render models that a recycler
 * shows. The list starts with a header and always ends with a divider. When the step is enabled,
 * the rows between them are either the loading rows or the content: description text, certified
 * item images, a checkbox and a continue button. The checkbox and button callbacks pass the user's
 * choice to the certified-delivery action delegate and post general actions through a relay. Each
 * row id includes the step id, so rows from different steps never share an id.
 */
package com.instacart.client.checkout.v3.certifieddelivery

import arrow.core.toOption
import com.instacart.client.checkout.ui.ICCheckoutFixedWidthButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.delegate.ICCheckoutCheckBoxAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.design.atoms.Dimension

class ICCheckoutCertifiedDeliveryModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val stepFactory: ICCheckoutStepFactory,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val relay: ICCheckoutV3Relay,
    private val actionDelegate: ICCheckoutCertifiedDeliveryActionDelegate
) : ICCheckoutStepModelBuilder<ICCheckoutStep<*, *>> {
    /**
     * Only CertifiedDelivery steps are claimed here, and buildCheckoutStep depends on callers
     * checking this first.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.CertifiedDelivery
    }

    override fun buildCheckoutStep(
        data: ICCheckoutStep<*, *>,
        index: Int,
        total: Int,
        isEnabled: Boolean
    ): List<Any> {
        // The unchecked cast throws ClassCastException if any other step type reaches this method,
        // which is why isForObject must gate it.
        data as ICCheckoutStep.CertifiedDelivery

        return buildList<Any> {
            // The header subtitle reads confirmedValue, not selectedValue, so the checkbox label
            // appears only after a certified choice has been confirmed. Until then the subtitle
            // carries no label text. The total count is passed through as incompleteStepIndex.
            addAll(
                headerFactory.buildHeader(
                    ICCheckoutStepTextHeaderFactory.Model(
                        step = data,
                        index = index,
                        incompleteStepIndex = total,
                        isExpanded = isEnabled,
                        buildTitle = { this.module.title },
                        buildSubtitle = { if (confirmedValue?.certified == true) module.checkbox.label else "" },
                        onHeaderClick = stepActions::onHeaderClick
                    )
                )
            )
            // A collapsed step produces only the header and the trailing divider.
            if (isEnabled) {
                // While loading, the default loading rows replace all of the step content, but the
                // 8dp spacer after this branch is still added.
                if (data.loadingState.isLoading) {
                    addAll(stepFactory.defaultLoading(data))
                } else {
                    // The formatted description is optional, and when it is null neither the text
                    // row nor its 8dp spacer is emitted. Link actions in the text are posted as
                    // general actions.
                    data.module.formattedDescription?.let { formattedText ->
                        add(
                            ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                id = "formatted text ${data.id}",
                                text = formattedText,
                                functions = ICCheckoutFormattedTextAdapterDelegate.Functions { action ->
                                    stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
                                }
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "formatted text space ${data.id}",
                                width = Dimension.Dp(0),
                                height = Dimension.Dp(8),
                                color = R.color.ic__transparent
                            )
                        )
                    }

                    // Each line gets a 4dp spacer after it, and the index keeps the ids distinct.
                    // For example, two lines on step X give "description line0 X", "space0 X",
                    // "description line1 X" and "space1 X".
                    data.module.descriptionLines.forEachIndexed { idx, line ->
                        add(
                            ICTextDelegate.RenderModel(
                                id = "description line$idx ${data.id}",
                                text = line
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "space$idx ${data.id}",
                                width = Dimension.Dp(0),
                                height = Dimension.Dp(4),
                                color = R.color.ic__transparent
                            )
                        )
                    }

                    // The certified section is built as its own list and then appended in one
                    // step, so its rows stay in a fixed order.
                    val certifiedItemsSection = buildList<Any> {
                      val checkbox = data.module.checkbox
                      add(
                        ICSpaceAdapterDelegate.RenderModel(
                          id = "certified items spacer top ${data.id}",
                          width = Dimension.Dp(0),
                          height = Dimension.Dp(24),
                          color = R.color.ic__transparent
                        )
                      )
                      // The item images sit between two 24dp spacers.
                      add(
                        ICCheckoutCertifiedItemsRenderModel(
                          id = "certified items ${data.id}",
                          productImages = data.module.items,
                        )
                      )
                      add(
                        ICSpaceAdapterDelegate.RenderModel(
                          id = "certified items spacer bottom ${data.id}",
                          width = Dimension.Dp(0),
                          height = Dimension.Dp(24),
                          color = R.color.ic__transparent
                        )
                      )

                      // The checked state follows selectedValue, the pending choice, and a null
                      // value shows as unchecked.
                      add(
                        ICCheckoutCheckBoxAdapterDelegate.RenderModel(
                          id = "checkbox ${data.id}",
                          text = checkbox.label,
                          isChecked = data.selectedValue?.certified ?: false,
                          trailingIcon = checkbox.trailingIcon,
                          functions = ICCheckoutCheckBoxAdapterDelegate.Functions(
                            onCheckedChanged = { checked: Boolean ->
                              // Update selected value
                              actionDelegate.onCheckChanged(data.id, checked)
                              if (data.confirmedValue?.certified != true && checked && checkbox.actionOnChecked && checkbox.action.isNotEmpty()) {
                                // The selection update above always runs first. The general action
                                // is posted only when the step is not already confirmed as
                                // certified, the box is being checked, actionOnChecked is set and
                                // the action is non-empty. Unchecking the box, or checking it
                                // again after confirmation, posts nothing.
                                relay.postIntent(
                                  ICCheckoutIntent.PerformGeneralAction(
                                    action = checkbox.action
                                  )
                                )
                              }
                            },
                            onIconClicked = {
                              checkbox.action.takeIf { action -> action.isNotEmpty() }?.let { action ->
                                actionDelegate.analyticsService.trackStepEvent(data, "toggled_info")
                                // The info icon first tracks a "toggled_info" event and then posts
                                // the checkbox action. When that action is empty, a tap neither
                                // tracks nor posts anything.
                                actionDelegate.relay.postIntent(
                                  ICCheckoutIntent.PerformGeneralAction(action)
                                )
                              }
                            }
                          )
                        )
                      )
                      // Continue is enabled only while selectedValue is certified. A null
                      // selection or an uncertified one leaves the button disabled.
                      add(
                        ICCheckoutFixedWidthButtonBarAdapterDelegate.RenderModel(
                          id = "button bar ${data.id}",
                          endButton = ICTypedActionRenderModel.primaryButton(
                            label = data.module.continueButtonLabel,
                            isEnabled = data.selectedValue?.certified == true
                          ) {
                            // A tap reports only the step id to the delegate. toOption wraps the
                            // built button model so it fits the Option-typed endButton.
                            actionDelegate.onContinueButtonTap(data.id)
                          }.toOption()
                        )
                      )
                    }
                    addAll(certifiedItemsSection)
                }

                // An 8dp spacer closes an enabled step whether it shows loading rows or content.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "space ${data.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(8),
                        color = R.color.ic__transparent
                    )
                )
            }

            // The divider is added in every state, including collapsed and loading, so steps stay
            // visually separated.
            add(
                ICDividerAdapterDelegate.RenderModel(
                    id = "divider ${data.id}"
                )
            )
        }
    }
}
