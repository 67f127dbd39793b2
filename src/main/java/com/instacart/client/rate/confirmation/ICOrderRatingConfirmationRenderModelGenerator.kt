/*
 * Turns the loading, content or error wrapper around the ratings confirmation module into the
 * screen's render model. Inside the wrapper, the module's data is copied field by field into the
 * confirmation model, and its icon type is resolved to a design icon. The callbacks come from the
 * formula context, so a tapped action becomes a formula event whose transition routes it as an
 * effect.
 */
package com.instacart.client.rate.confirmation

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.order.ICOrderRatingAnalytics
import com.instacart.design.icon.Icon
import com.instacart.formula.FormulaContext
import com.pelvora.lce.UCT

/**
 * actionRouter is nullable; when it is null, confirmation actions are still received as events but
 * the transition routes them nowhere.
 */
class ICOrderRatingConfirmationRenderModelGenerator(
    val context: FormulaContext<ICOrderRatingConfirmationFormula.Input, ICOrderRatingConfirmationFormula.State>,
    val actionRouter: ICActionRouter?,
    val analytics: ICOrderRatingAnalytics,
    val input: ICOrderRatingConfirmationFormula.Input
) {

    /**
     * Maps the confirmation module to the screen; actions go through the action router and the up
     * button closes the screen.
     */
    fun toRenderModel(
        state: UCT<ICComputedModule<ICRatingsConfirmationData>>
    ): ICOrderRatingConfirmationRenderModel {
        return ICOrderRatingConfirmationRenderModel(
            renderLce = state.map { module ->
                val data = module.data
                ICOrderRatingConfirmationRenderModel.ICConfirmationRenderModel(
                    background = data.background,
                    description = data.formattedDescriptionLines,
                    title = data.title,
                    doneLabelAction = data.primaryLabelAction,
                    icon = ICIcon.fromType(data.icon) ?: run {
                        // When fromType gives null for the module's icon value, the missing value
                        // is logged as an error and Icon.CONFIRM is shown instead, so the icon
                        // field is never null.
                        ICLog.e("missing icon : ${data.icon}")
                        Icon.CONFIRM
                    }
                )
            },
            functions = ICOrderRatingConfirmationRenderModel.Functions(
                onUpTap = input.close,
                onAction = context.onEvent<ICAction>("confirmation action") { action ->
                    transition { actionRouter?.route(action) }
                }
            )
        )
    }
}
