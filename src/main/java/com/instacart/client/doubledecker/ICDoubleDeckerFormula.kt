/*
 * Declares the formula contract that turns an input wrapping the item card layout input into a
 * double-decker render model.
 */
package com.instacart.client.doubledecker

import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.formula.IFormula

interface ICDoubleDeckerFormula : IFormula<ICDoubleDeckerFormula.Input, ICDoubleDeckerRenderModel> {
    data class Input(
        val itemCardLayoutInput: ICItemCardLayoutFormula.Input
    )
}
