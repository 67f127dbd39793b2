/*
 * Turns a delivery-instructions checkout step into the flat list of render models a recycler
 * adapter shows: header rows, optional description text, an instructions text field, a checkbox
 * with its disclaimers, a continue button, spacers and a closing divider. The header factory calls
 * back into buildTitle and buildSubtitle to fill in its text. Edits to the field, checkbox and
 * button go to the actions delegate, while formatted-text and disclaimer actions go to the intent
 * relay as general actions. Every row id embeds the step id, so rows from different steps stay
 * distinct.
 */
package com.instacart.client.checkout.v3.instructions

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
import com.instacart.client.checkout.v3.delegate.ICCheckoutTextInputAdapterDelegate
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.design.atoms.Dimension

/**
 * Holds no state beyond the injected collaborators, so each build depends only on its arguments,
 * and the callbacks capture the step id at build time.
 */
class ICCheckoutDeliveryInstructionsModelBuilder(
    val stepActions: ICCheckoutStepActionDelegate,
    val stepFactory: ICCheckoutStepFactory,
    val headerFactory: ICCheckoutStepTextHeaderFactory,
    val relay: ICCheckoutV3Relay,
    val actionDelegate: ICCheckoutDeliveryInstructionsActionDelegate,
) : ICCheckoutStepModelBuilder<ICCheckoutStep.DeliveryInstructions> {

    /**
     * Lets a caller pick this builder for a piece of data; true only for DeliveryInstructions
     * instances and false for any other object.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.DeliveryInstructions
    }

    /**
     * Rows come in this order: the header, then, only when isLoading is true, either the default
     * loading rows or the full form, followed by an 8dp space. The divider is always last. When
     * isLoading is false, the result holds only the header rows and the divider.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.DeliveryInstructions,
        position: Int,
        count: Int,
        isLoading: Boolean
    ): List<Any> {
        val list = mutableListOf<Any>()
        val stepFactory = stepFactory
        // Title and subtitle are passed as function references, so the header factory decides when
        // to call them.
        list.addAll(
            headerFactory.buildHeader(
                ICCheckoutStepTextHeaderFactory.Model(
                    step,
                    position,
                    count,
                    isLoading,
                    ::buildTitle,
                    ::buildSubtitle,
                    onHeaderClick = stepActions::onHeaderClick
                )
            )
        )
        if (isLoading) {
            // When the step's own loading state is set, the factory's default loading rows replace
            // the whole form.
            if (step.loadingState.isLoading) {
                list.addAll(stepFactory.defaultLoading(step))
            } else {
                val description = step.module.formattedDescription
                // A null formatted description drops both the text row and its 8dp spacer.
                if (description != null) {

                    list.add(
                        ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                            id = "formatted text ${step.id}",
                            text = description,
                            functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                                onAction = { action ->
                                    stepFactory.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(action))
                                }
                            )
                        )
                    )
                    list.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            "formatted text space ${step.id}",
                            Dimension.Dp(0),
                            Dimension.Dp(8),
                            R.color.ic__transparent
                        )
                    )
                }
                // Each description line gets a text row followed by a 4dp spacer, and the index in
                // both ids keeps them unique. For example, index 0 of step s1 gives "description
                // line0 s1" and "space0 s1". An empty list adds nothing.
                step.module.descriptionLines.forEachIndexed { index, item ->
                    list.add(
                        ICTextDelegate.RenderModel(
                            id = "description line$index ${step.id}",
                            text = item
                        )
                    )
                    list.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            "space$index ${step.id}",
                            Dimension.Dp(0),
                            Dimension.Dp(4),
                            R.color.ic__transparent
                        )
                    )
                }
                // The form rows are collected in a separate list and appended in one call, keeping
                // the order input, checkbox, disclaimers, button.
                buildList {
                    // The field is seeded with the saved input text. Each edit is reported
                    // together with the step id, after its CharSequence is converted by toString.
                    add(
                        ICCheckoutTextInputAdapterDelegate.RenderModel(
                            id = "text input ${step.id}",
                            hint = step.module.instructionsPlaceHolder,
                            instructions = step.input.instructions,
                            functions = ICCheckoutTextInputAdapterDelegate.Functions(
                                onTextChanged = { text ->
                                    actionDelegate.onInstructionsChanged(
                                        stepId = step.id,
                                        instructions = text.toString(),
                                    )
                                }
                            )
                        )
                    )
                    val checkbox = step.module.checkbox
                    // A null checked state in the input is shown as unchecked.
                    add(
                        ICCheckoutCheckBoxAdapterDelegate.RenderModel(
                            "checkbox ${step.id}",
                            checkbox.label,
                            step.input.checkbox.checked ?: false,
                            null,
                            ICCheckoutCheckBoxAdapterDelegate.Functions(
                                onCheckedChanged = { checked ->
                                    actionDelegate.onCheckChanged(step.id, checked)
                                    if (checked && checkbox.action.isNotEmpty()) {
                                        relay.intentRelay.accept(
                                            ICCheckoutIntent.PerformGeneralAction(checkbox.action)
                                        )
                                    }
                                }
                            )
                        )
                    )
                    // Disclaimers are listed in order after the checkbox. Their ids put the index
                    // last; their text has 8dp padding and the row 16dp horizontal padding.
                    checkbox.disclaimer.forEachIndexed { index, text ->
                        add(
                            ICCheckoutWarningMessageAdapterDelegate.RenderModel(
                                id = "disclaimer ${step.id} $index",
                                warning = text,
                                functions = ICCheckoutWarningMessageAdapterDelegate.Functions(
                                    onAction = { action ->
                                        relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(action))
                                    }
                                ),
                                8,
                                8,
                                layoutHorizontalPaddingDp = 16
                            )
                        )
                    }
                    // The continue button is wrapped in an Option as the bar's end button, and a
                    // tap passes just the step id to the delegate.
                    add(
                        ICCheckoutFixedWidthButtonBarAdapterDelegate.RenderModel(
                            id = "button bar ${step.id}",
                            endButton = ICTypedActionRenderModel.primaryButton(step.module.continueButtonLabel) {
                                actionDelegate.onContinueButtonTap(step.id)
                            }.toOption()
                        )
                    )
                }.let {
                    list.addAll(it)
                }
            }
            list.add(
                ICSpaceAdapterDelegate.RenderModel(
                    "space ${step.id}",
                    Dimension.Dp(0),
                    Dimension.Dp(8),
                    R.color.ic__transparent
                )
            )
        }
        list.add(
            ICDividerAdapterDelegate.RenderModel(
                id = "divider ${step.id}"
            )
        )
        return list
    }

    /**
     * The title comes straight from the module, with no fallback.
     */
    private fun buildTitle(step: ICCheckoutStep.DeliveryInstructions): String {
        return step.module.title
    }

    // The checkbox subtitle is shown only once a checked value has been confirmed.
    private fun buildSubtitle(step: ICCheckoutStep.DeliveryInstructions): String {
        // A null confirmedValue, a null confirmed checkbox, or a checked value of false or null
        // each fall through to an empty string. Only checked == true yields the module's checkbox
        // subtitle, so a confirmed checkbox with checked = null still gives no subtitle.
        return step.confirmedValue
            ?.takeIf { it.checkbox?.checked == true }
            ?.let { step.module.checkbox.subtitle }
            ?: ""
    }
}
