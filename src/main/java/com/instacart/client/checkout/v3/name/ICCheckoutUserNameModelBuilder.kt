/*
 * Turns an ICCheckoutStep.Name into the ordered list of render models for the checkout name step.
 * The list starts with a header. Only when hasError is true does it add either a loading block or
 * the description, name input and submit button, plus a trailing space. A divider always ends the
 * list. The header reads the step through lambdas for its title and error text, and the input's
 * text changes and confirmations go to ICCheckoutNameInputActionDelegate tagged with the step id.
 */
package com.instacart.client.checkout.v3.name

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICCheckoutUserNameModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val nameInputActions: ICCheckoutNameInputActionDelegate,
    private val stepFactory: ICCheckoutStepFactory,
    private val headerFactory: ICCheckoutStepTextHeaderFactory
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Name> {

    /**
     * hasError also acts as the expanded flag: the header gets isExpanded = hasError, and the body
     * is built only under the same flag, so a collapsed step yields just the header models and the
     * divider.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.Name,
        stepIndex: Int,
        stepCount: Int,
        hasError: Boolean
    ): List<Any> {
        val list = ArrayList<Any>()
        // The title joins the confirmed first and last name with one space, or is empty when
        // nothing is confirmed. The error prefers a non-blank first-name error, then the last-name
        // error, then empty; for example, first "" and last "Required" gives "Required". stepCount
        // is passed on unchanged as incompleteStepIndex.
        list.addAll(
            headerFactory.buildHeader(
                ICCheckoutStepTextHeaderFactory.Model(
                    step = step,
                    index = stepIndex,
                    incompleteStepIndex = stepCount,
                    isExpanded = hasError,
                    buildTitle = { val st = this; st.confirmedValue?.let { it.firstName + " " + it.lastName } ?: "" },
                    buildError = { val st = this; st.errorText.firstName?.takeIf { it.isNotBlank() } ?: st.errorText.lastName ?: "" },
                    onHeaderClick = stepActions::onHeaderClick
                )
            )
        )

        if (hasError) {
            // While loading, the default loading models replace the whole body, so neither the
            // input nor the button is shown.
            if (step.loadingState.isLoading) {
                list.addAll(stepFactory.defaultLoading(step))
            } else {
                // The formatted description is optional; when present it gets an 8 dp gap below
                // it, and its actions are posted to the relay as PerformGeneralAction intents.
                step.module.formattedDescription?.let { description ->
                    list += ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                        id = "formatted text ${step.id}",
                        text = description,
                        functions = ICCheckoutFormattedTextAdapterDelegate.Functions(onAction = { action: ICAction -> stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action)) })
                    )
                    list += ICSpaceAdapterDelegate.RenderModel("formatted text space ${step.id}", Dimension.Dp(0), Dimension.Dp(8), R.color.ic__transparent)
                }

                // Each description line is followed by a 4 dp spacer, and the index in the ids
                // keeps lines with equal text apart, e.g. "description line0 <id>" and
                // "description line1 <id>".
                step.module.descriptionLines.forEachIndexed { index, line ->
                    list += ICTextDelegate.RenderModel(
                        id = "description line$index ${step.id}",
                        text = line
                    )
                    list += ICSpaceAdapterDelegate.RenderModel("space$index ${step.id}", Dimension.Dp(0), Dimension.Dp(4), R.color.ic__transparent)
                }

                // The input's own confirm callback and the primary button both call onConfirm with
                // the same step id, so either one submits the name.
                list.addAll(
                    listOf(
                        ICCheckoutNameInputAdapterDelegate.RenderModel(
                            id = "name ${step.id}",
                            labels = NameStep.Labels(
                                firstName = step.module.inputAttributes.firstNameLabel,
                                lastName = step.module.inputAttributes.lastNameLabel
                            ),
                            input = step.input,
                            errorText = step.errorText,
                            requestAutofill = step.requestAutofill,
                            autofillImprovements = step.module.autofillImprovements,
                            functions = ICCheckoutNameInputAdapterDelegate.Functions(
                                { text ->
                                    nameInputActions.onFirstNameTextChange(step.id, text.toString())
                                },
                                { text ->
                                    nameInputActions.onLastNameTextChange(step.id, text.toString())
                                },
                                {
                                    nameInputActions.onConfirm(step.id)
                                }
                            )
                        ),
                        ICCheckoutHelper.singlePrimaryButton(
                            "button ${step.id}",
                            step.module.inputAttributes.submitButtonLabel,
                            true
                        ) {
                            nameInputActions.onConfirm(step.id)
                        }
                    )
                )
            }

            // This 8 dp space follows both the loading and the loaded body, but only while
            // expanded.
            list += ICSpaceAdapterDelegate.RenderModel("space ${step.id}", Dimension.Dp(0), Dimension.Dp(8), R.color.ic__transparent)
        }

        list += ICDividerAdapterDelegate.RenderModel("divider ${step.id}")
        return list
    }

    /**
     * Accepts only Name steps, so this builder is used only for data of that type.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.Name
    }
}
