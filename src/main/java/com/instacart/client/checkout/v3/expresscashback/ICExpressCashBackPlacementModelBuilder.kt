/*
 * Turns an express cash back placement checkout step into the flat list of render models that the
 * checkout list shows. buildCheckoutStep always starts with rows from the header factory and
 * always ends with a divider. The loading rows or the body appear only when the step is expanded.
 * The body holds optional formatted text, a text row and spacer for each description line, and a
 * placement card whose content depends on two checked flags stored on the step. Taps on the card
 * go to the express cash back action delegate with the step id, while header taps go to the step
 * action delegate.
 */
package com.instacart.client.checkout.v3.expresscashback

import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.api.action.ICAction
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICExpressCashBackPlacementModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val expressCashBackActions: ICExpressCashBackActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val stepFactory: ICCheckoutStepFactory,
    private val analyticsService: ICCheckoutAnalyticsService
) : ICCheckoutStepModelBuilder<ICCheckoutStep.ExpressCashBackPlacement> {

    /**
     * Matching is by runtime type alone, so any ExpressCashBackPlacement instance is built by this
     * builder.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.ExpressCashBackPlacement
    }

    override fun buildCheckoutStep(step: ICCheckoutStep.ExpressCashBackPlacement, position: Int, lastStepPosition: Int, isExpanded: Boolean): List<Any> {
        // trackUnexpected is called on every build, whether the step is collapsed, loading or
        // fully shown.
        analyticsService.trackUnexpected("ExpressCashBackPlacement")

        val list = mutableListOf<Any>()
        list.addAll(headerFactory.buildHeader(ICCheckoutStepTextHeaderFactory.Model(
            step,
            position,
            lastStepPosition,
            isExpanded,
            { step.module.title },
            { "" },
            onHeaderClick = stepActions::onHeaderClick
        )))

        if (isExpanded) {
            // While loading, the default loading rows take the place of the whole body, but the
            // trailing 8dp spacer below is still added.
            if (step.loadingState.isLoading) {
                list.addAll(stepFactory.defaultLoading(step))
            } else {
                // The formatted text and its 8dp spacer are added only when formattedDescription
                // is non-null. Actions from that text go to the step factory's relay, not to the
                // delegates passed to this builder.
                step.module.formattedDescription?.let {
                    list.add(ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                        id = "formatted text ${step.id}",
                        text = it,
                        // Actions from the formatted text are forwarded to the checkout relay
                        functions = ICCheckoutFormattedTextAdapterDelegate.Functions { action: ICAction ->
                            stepFactory.relay.onAction(action)
                        }
                    ))

                    list.add(ICSpaceAdapterDelegate.RenderModel(
                        id = "formatted text space ${step.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(8),
                        color = R.color.ic__transparent
                    ))
                }

                // The index keeps row ids distinct even when two lines have the same text. For
                // example, two lines give "description line0 <id>" and "description line1 <id>",
                // plus spacers "space0 <id>" and "space1 <id>".
                step.module.descriptionLines.forEachIndexed { index, line ->
                    list.add(ICTextDelegate.RenderModel(
                        id = "description line$index ${step.id}",
                        text = line
                    ))

                    list.add(ICSpaceAdapterDelegate.RenderModel(
                        id = "space$index ${step.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(4),
                        color = R.color.ic__transparent
                    ))
                }

                val content: ICExpressCashBackPlacementModuleData.PlacementContent
                // The preview flag is checked first, so when both flags are true withToggle is
                // used. Express alone gives withExpress, and when neither flag is set the result
                // is withoutExpress.
                if (step.isCashBackPreviewChecked) {
                    content = step.module.withToggle()
                } else if (step.isExpressPlacementChecked) {
                    content = step.module.withExpress()
                } else {
                    content = step.module.withoutExpress()
                }

                // Both buttons call onConfirm with this step's id: the positive button passes true
                // and the negative button passes false.
                list.add(ICExpressCashBackPlacementAdapterDelegate.RenderModel(
                    id = "express cash back placement ${step.id}",
                    data = content,
                    functions = ICExpressCashBackPlacementAdapterDelegate.Functions(
                        onPositiveClick = {
                            expressCashBackActions.onConfirm(
                                step.id,
                                true
                            )
                        },
                        onNegativeClick = {
                            expressCashBackActions.onConfirm(
                                step.id,
                                false
                            )
                        }
                    )
                ))
            }

            list.add(ICSpaceAdapterDelegate.RenderModel(
                id = "space ${step.id}",
                width = Dimension.Dp(0),
                height = Dimension.Dp(8),
                color = R.color.ic__transparent
            ))
        }
        // The divider is added whether or not the step is expanded, so a collapsed step renders as
        // its header rows plus this divider.
        list.add(ICDividerAdapterDelegate.RenderModel(id = "divider ${step.id}"))

        return list
    }
}
