/*
 * Combines the latest grid, footer, validation, add-to-cart and dialog values into the screen
 * render model. On each combine it also refreshes the formula's itemPrice, which the cart save
 * path needs. Only the grid, the footer and the merged add state reach the generator.
 */
package com.instacart.client.itemdetail.container

import arrow.core.Option
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.Function6

class StateCombiner(
    val formula: ICAddToCartItemDetailFormula,
    private val renderModelGenerator: ICItemDetailRenderModelGenerator
) : Function6<ICItemDetailContainerFormula.GridRenderModel, Option<*>, UCT<Unit>, UCT<Unit>, String, ICDialogRenderModel<*>, ICItemDetailContainerRenderModel> {
    override fun apply(
        renderModel: ICItemDetailContainerFormula.GridRenderModel,
        footerRenderModel: Option<*>,
        validateQuantityChange: UCT<Unit>,
        addToCart: UCT<Unit>,
        itemCarouselViewEventState: String,
        dialogRenderModel: ICDialogRenderModel<*>
    ): ICItemDetailContainerRenderModel {
        // The grid's price wins. When the grid has none, the price from state is used, which may
        // also be null.
        formula.itemPrice = renderModel.itemPrice ?: formula.state.itemPrice
        // An error of either stream wins, then loading; content only when both have content
        val anyOnAddItem: UCT<Unit> = when (val validateType = validateQuantityChange.asLceType()) {
            is Type.Loading.UnitType, is Type.Content<*> -> when (val addType = addToCart.asLceType()) {
                is Type.Loading.UnitType, is Type.Content<*> -> {
                    // Examples: validate loading and add content give loading; validate content
                    // and add loading give loading; both content give Content(Unit); an add error
                    // with validate content gives that error; a validate error wins over anything.
                    val combined: UC<Unit> = when {
                        validateType is Type.Loading.UnitType -> validateType
                        addType is Type.Loading.UnitType -> addType
                        else -> Type.Content(Unit)
                    }
                    combined.asUCT()
                }
                is Type.Error.ThrowableType -> addType
                else -> throw IllegalStateException("this should not happen: $addType")
            }
            is Type.Error.ThrowableType -> validateType
            else -> throw IllegalStateException("this should not happen: $validateType")
        }
        return renderModelGenerator.create(renderModel, footerRenderModel, anyOnAddItem)
    }
}
