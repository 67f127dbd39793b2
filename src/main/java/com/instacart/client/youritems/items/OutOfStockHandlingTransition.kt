/*
 * Shows or hides the out-of-stock alternatives for one item, as a Formula transition. If
 * alternatives are already showing, it tracks the hide-click event and clears them. Otherwise it
 * tracks the see-similar event and records the item id, product id and index. Both paths track
 * through the shared generator before the new state is returned.
 */
package com.instacart.client.youritems.items

import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class OutOfStockHandlingTransition<Input>(
    private val isAlternativesShowing: Boolean,
    private val generator: ICYourItemsItemsRenderModelGenerator,
    private val outOfStockData: ICYourItemsLayoutQueryOutput.OutOfStockAlternatives,
    private val item: ICYourItemsItem,
    private val itemIndex: Int,
    private val itemId: String,
    private val state: ICYourItemsItemsFormula.State
) : Transition<Input, ICYourItemsItemsFormula.State, Unit> {

    override fun TransitionContext<Input, ICYourItemsItemsFormula.State>.toResult(event: Unit): Transition.Result<ICYourItemsItemsFormula.State> {
        // For example, with isAlternativesShowing false and itemIndex 3, the state gets
        // OutOfStockAlternatives(itemId, productId, 3).
        val showingAlternatives = if (isAlternativesShowing) {
            generator.trackAnalytics(outOfStockData.hideSimilarButtonClickTrackingEventName, item, itemIndex)
            null
        } else {
            generator.trackAnalytics(outOfStockData.seeSimilarButtonViewTrackingEventName, item, itemIndex)
            ICYourItemsItemsFormula.State.OutOfStockAlternatives(itemId, item.data.itemData.productId, itemIndex)
        }
        // Copies the state captured when the transition was created, not the context's current state.
        val s = this@OutOfStockHandlingTransition.state.copy(outOfStockAlternatives = showingAlternatives)
        return transition(s)
    }
}
