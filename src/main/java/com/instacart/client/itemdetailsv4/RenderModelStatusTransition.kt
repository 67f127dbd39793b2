/*
 * Toggles an item's favorite status in one transition: the new value is written to state and also
 * sent to the favorite repository.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class RenderModelStatusTransition(
    val status: Boolean,
    val item: ItemData,
    val generator: ICItemDetailsRenderModelGenerator
) : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // status is fixed at construction, so true gives false and false gives true. Reusing one
        // instance sends the same value each time.
        val newStatus = !status
        return transition(state.copy(updatedFavoriteStatus = newStatus)) {
            // The repository call runs as an effect and uses the same newStatus that was placed in
            // state, so the two agree.
            generator.itemFavoriteRepo.updateFavoriteStatus(item.productId, newStatus)
        }
    }
}
