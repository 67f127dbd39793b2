/*
 * Turns a chosen quantity into a cart update. toResult pairs the quantity already in the state's
 * cart with the chosen one and hands both to QuantityChangeTransition, along with the item,
 * pricing and footer generator. That transition's result becomes this transition's result.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.charity.QuantityChangeTransition
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemdetailsv4.ICItemDetailsV4Formula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.math.BigDecimal

/**
 * Builds the change from the quantity currently in the cart to the selected quantity and
 * runs it as an effect.
 */
class CreateFooterTransition<Input>(
    private val quantity: BigDecimal,
    private val item: ItemData,
    private val generator: ICFooterRenderModelGenerator,
    private val pricing: ICFetchItemViewAttributesResponse.Pricing
) : Transition<Input, ICItemDetailsV4Formula.State, Unit> {
    /**
     * The Unit result carries no data, so only state.quantityInCart and the constructor values
     * feed the change.
     */
    override fun TransitionContext<Input, ICItemDetailsV4Formula.State>.toResult(
        result: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // For example, 2 in the cart and a chosen 5 give a change from 2 to 5.
        val quantityChange = ICQuantityChange(
            currentQuantity = state.quantityInCart,
            newQuantity = quantity
        )

        return transition(
            QuantityChangeTransition(
                item = item,
                generator = generator,
                pricing = pricing,
                quantityChange = quantityChange,
                context = this
            )
        )
    }
}
