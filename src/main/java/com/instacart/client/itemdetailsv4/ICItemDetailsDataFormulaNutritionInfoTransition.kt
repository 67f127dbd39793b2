/*
 * Stores every nutrition event in State.nutritionEvent. evaluate reads only its content, so
 * loading or an error leaves nutritionData null while the rest of the screen is still shown.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICItemDetailsDataFormulaNutritionInfoTransition : Transition<
    ICItemDetailsDataFormula.Input,
    ICItemDetailsDataFormula.State,
    UCE<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo, ICRetryableException>
    > {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo, ICRetryableException>
    ) = transition(state.copy(nutritionEvent = result))
}
