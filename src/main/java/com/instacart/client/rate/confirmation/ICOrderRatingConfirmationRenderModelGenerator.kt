package com.instacart.client.rate.confirmation

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.rate.order.ICOrderRatingAnalytics
import com.instacart.formula.FormulaContext

/**
 * Holds the formula context, optional action router, analytics and input that an action effect
 * needs; the router is nullable, so users must cope with its absence.
 */
class ICOrderRatingConfirmationRenderModelGenerator(
    val context: FormulaContext<ICOrderRatingConfirmationFormula.Input, ICOrderRatingConfirmationFormula.State>,
    val actionRouter: ICActionRouter?,
    val analytics: ICOrderRatingAnalytics,
    val input: ICOrderRatingConfirmationFormula.Input
)
