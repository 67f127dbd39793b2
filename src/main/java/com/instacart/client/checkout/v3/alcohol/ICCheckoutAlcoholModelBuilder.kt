/*
 * Builds the render models for the alcohol checkout step: a text header carrying the module
 * reminder and step error, and a body with the birthdate field, optional compliance education row,
 * legal terms and a continue button. Both parts are handed to the step factory as lambdas together
 * with the visibility flag. Taps on the field and the button go through the alcohol action
 * delegate, which confirms the birthdate using the shared step actions and then runs a completion
 * callback that can open the education info action.
 */
package com.instacart.client.checkout.v3.alcohol

import android.content.Context
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

/**
 * Step model builder for the alcohol step; it holds no state of its own and rebuilds every model
 * from the step passed in.
 */
class ICCheckoutAlcoholModelBuilder(
    private val context: Context,
    private val stepActions: ICCheckoutStepActionDelegate,
    private val alcoholActions: ICCheckoutAlcoholActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val stepFactory: ICCheckoutStepFactory,
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Alcohol> {
    /**
     * Type check on the incoming data, so this builder only claims alcohol steps.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.Alcohol
    }

    override fun buildCheckoutStep(
        step: ICCheckoutStep.Alcohol,
        index: Int,
        itemsCount: Int,
        stepsVisible: Boolean
    ): List<Any> {
        // Header and body are passed as lambdas rather than built lists, and stepsVisible doubles
        // as the expanded flag.
        return stepFactory.buildCheckoutStep(
            step = step,
            isExpanded = stepsVisible,
            buildHeader = { buildHeader(step, index, itemsCount, stepsVisible) },
            buildBody = { buildBody(step) },
        )
    }

    private fun buildHeader(
        step: ICCheckoutStep.Alcohol,
        index: Int,
        itemsCount: Int,
        stepsVisible: Boolean
    ): List<Any> {
        // The reminder is passed as a function reference and the error as a lambda reading
        // step.error, so both are read from this same step instance.
        return headerFactory.buildHeader(
            ICCheckoutStepTextHeaderFactory.Model(
                step,
                index,
                itemsCount,
                stepsVisible,
                ::buildReminder,
                onHeaderClick = stepActions::onHeaderClick,
                buildError = { step.error })
        )
    }

    /**
     * Returns the module reminder unchanged, with no formatting.
     */
    private fun buildReminder(step: ICCheckoutStep.Alcohol) = step.module.reminder

    private fun buildBody(step: ICCheckoutStep.Alcohol): List<Any> {
        // Rows are appended in display order, so reordering the add calls reorders the rendered
        // step.
        val list = mutableListOf<Any>()
        // After the birthdate is confirmed, optionally open the compliance education action
        val onStepComplete: () -> Unit = {
            if (step.showEducationOnComplete) {
                // The education action opens only if the step asks for it and the module has
                // compliance education; otherwise completion does nothing.
                val infoAction = step.module.complianceEducation?.infoAction
                if (infoAction != null) {
                    alcoholActions.alcoholEducationAction(infoAction)
                }
            }
        }

        // With empty date input attributes nothing is added, so the body is an empty list with no
        // terms and no button.
        step.module.dateInputAttributes.takeIf { it.isNotEmpty() }?.let { birthdate ->
            list.add(
                ICCheckoutAlcoholBirthdateAdapterDelegate.RenderModel(
                    id = "alcohol ${step.id}",
                    date = step.selectedValue,
                    errorText = "",
                    inputAttributes = birthdate,
                    showDateDialog = {
                        alcoholActions.confirmBirthdate(
                            actions = stepActions,
                            stepId = step.id,
                            alwaysShow = true,
                            onComplete = onStepComplete
                        )
                    }
                )
            )

            // The education row and its 12dp spacer appear together, and only when compliance
            // education is present.
            step.module.complianceEducation?.let { complianceEducation ->
                list.add(
                    ICAlcoholEducationRenderModel(
                        id = "alcohol education ${step.id}",
                        leadingImage = complianceEducation.leadingImage,
                        trailingIcon = complianceEducation.trailingIcon,
                        text = complianceEducation.text,
                        onClick = complianceEducation.infoAction.into(alcoholActions::alcoholEducationAction),
                    )
                )

                list.add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "alcohol education spacer ${step.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(12),
                        color = R.color.ic__transparent,
                    )
                )
            }

            // Expanded terms show every line, each with an index in its id; for example the first
            // line gets "term text0 " followed by the step id, keeping ids unique across lines.
            if (step.isLegalTextExpanded) {
                step.module.termLines.forEachIndexed { index, termLine ->
                    list.add(
                        ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                            id = "term text$index ${step.id}",
                            text = termLine,
                            textSizeSp = 10f)
                    )
                }
            } else {
                // Collapsed terms show only the first line capped at two lines plus a view more
                // link; an empty term list adds neither.
                step.module.termLines.firstOrNull()?.let { firstTermLine ->
                    list.add(
                        ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                            id = "term text ${step.id}",
                            text = firstTermLine,
                            textSizeSp = 10f,
                            maxLines = 2),
                    )

                    // The link only notifies the delegate; the expanded flag is read from the step
                    // on the next build.
                    list.add(
                        ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                            id = "view more ${step.id}",
                            text = context.getString(R.string.ic__checkout_v3_view_more),
                            textSizeSp = 10f,
                            onClick = {
                                alcoholActions.showMoreLegalText()
                            }
                        )
                    )
                }
            }

            // Transparent 8dp spacers above and below the button separate it from the terms and
            // the following content.
            list.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "button top space ${step.id}",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent
                )
            )

            // Continue confirms the birthdate with alwaysShow false, while tapping the date field
            // passes true; both share the same completion callback.
            list.add(
                ICCheckoutHelper.singlePrimaryButton(
                    id = "button bar ${step.id}",
                    label = context.getString(R.string.ic__checkout_continue),
                    isEnabled = true,
                    onTap = {
                        alcoholActions.confirmBirthdate(
                            actions = stepActions,
                            stepId = step.id,
                            alwaysShow = false,
                            onComplete = onStepComplete
                        )
                    }
                )
            )

            list.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "button bottom space ${step.id}",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent
                )
            )
        }
        // The list holds the birthdate rows only when input attributes exist, and is empty
        // otherwise.
        return list
    }
}
