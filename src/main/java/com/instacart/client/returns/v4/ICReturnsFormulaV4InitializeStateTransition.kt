/*
 * Builds the starting state of the return flow from loaded delivery data. It splits the units of
 * existing returns into pending and returned maps, and makes a selection entry for each order item
 * that still has quantity left to return. It then picks the first step and attaches an effect that
 * may start an MVP return. Quantity, selection and reason are prefilled from the item's pending
 * return unit. The result copies the state and reads the input passed to the constructor, not
 * those of the transition context.
 */
package com.instacart.client.returns.v4

import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.graphql.core.type.OrderIssuesReturnStatus
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.core.ICReturnItem
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICReturnsFormulaV4InitializeStateTransition(
    private val content: ICOrderReturnsUseCase.DataAndLayout,
    private val formula: ICReturnsFormulaV4,
    private val input: ICReturnsFormulaV4.Input,
    private val state: ICReturnsFormulaV4.State,
) : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(payload: Unit): Transition.Result<ICReturnsFormulaV4.State> {
        // Both maps are keyed by orderItemId, so if several units share an id, the one seen last
        // replaces the earlier ones.
        val pendingItems = mutableMapOf<String, GetOrderDeliveryByIdQuery.ReturnUnit>()
        val returnedItems = mutableMapOf<String, GetOrderDeliveryByIdQuery.ReturnUnit>()
        // Return units of pending returns are kept apart from those of all other returns.
        for (orderDeliveryReturn in content.orderDeliveryItemsData.orderDeliveryReturns) {
            val addItemToMap = if (orderDeliveryReturn.status == OrderIssuesReturnStatus.PENDING) {
                { returnUnit: GetOrderDeliveryByIdQuery.ReturnUnit -> pendingItems.put(returnUnit.orderItemId, returnUnit) }
            } else {
                { returnUnit: GetOrderDeliveryByIdQuery.ReturnUnit -> returnedItems.put(returnUnit.orderItemId, returnUnit) }
            }
            orderDeliveryReturn.returnUnits.forEach { addItemToMap(it) }
        }

        val layout = content
        val orderDeliveryItemsData = layout.orderDeliveryItemsData
        val itemsState = run {
            // Keeps only items whose returned quantity is below the picked quantity, with a null
            // picked quantity counting as 0.0; for example, picked 3 and returned 3 is dropped,
            // while picked 3 and returned 1 stays.
            val itemsState = orderDeliveryItemsData.orderDelivery.orderItems
                .filter { formula.returnedQuantityForItem(returnedItems, it.id) < (it.pickedQuantityValue ?: 0.0) }
                .associate { orderDeliveryItem ->
                    val returnItems = pendingItems[orderDeliveryItem.id]
                    val expectedQuantity = returnItems?.expectedQuantity?.quantity ?: 0.0
                    // A pending unit with an expected quantity of at least 1.0 sets the quantity.
                    // Otherwise, including when there is no pending unit (0.0) or a fractional
                    // 0.5, the quantity is picked minus returned, for example 3 − 1 = 2.
                    val quantity = if (expectedQuantity < 1.0) {
                        (orderDeliveryItem.pickedQuantityValue ?: 0.0) - formula.returnedQuantityForItem(returnedItems, orderDeliveryItem.id)
                    } else {
                        expectedQuantity
                    }.toBigDecimal()

                    // Finds the layout reason whose value equals the pending unit's raw return
                    // reason; with no match, the item carries no reason.
                    val layoutReason = layout.itemSelectionLayoutData.viewLayout.orderIssuesReturnItemSelection.returnReasons
                        .find { it.valueString == returnItems?.returnReason?.rawValue }

                    // An item starts out selected only when it has a pending return unit.
                    orderDeliveryItem.id to ICReturnItemStateChange(
                        item = ICReturnItem(
                            id = orderDeliveryItem.id,
                            name = orderDeliveryItem.currentItem.name,
                            price = orderDeliveryItem.currentItem.viewSection.customerPriceString,
                            image = orderDeliveryItem.currentItem.viewSection.primaryImage.fragments.imageModel.toV3Image(),
                        ),
                        orderItemId = orderDeliveryItem.id,
                        selected = returnItems != null,
                        qty = quantity,
                        reason = layoutReason?.let {
                            ICReturnReasonSelectorConfig.Reason(
                                value = it.valueString,
                                label = it.labelString,
                                isOther = false
                            )
                        }
                    )
                }
            ICReturnItemsState(
                editedItemStates = itemsState,
            )
        }
        val returnVariant = formula.returnVariant(content.orderDeliveryItemsData.orderIssuesReturnInfo)
        val returnStateVariant = this@ICReturnsFormulaV4InitializeStateTransition.input.returnStateVariant
        // The mvp variant or an update request starts on return_details; every other case, create
        // included, starts on select_return_items.
        val step = if (returnVariant == "mvp" || returnStateVariant == "update") {
            "return_details"
        } else if (returnStateVariant == "create") {
            "select_return_items"
        } else {
            "select_return_items"
        }
        // True only for the mvp variant on a delivery with no existing returns; it decides whether
        // the effect emits on initiateMvpReturnSubject.
        val progressBarVisible = returnVariant == "mvp" && content.orderDeliveryItemsData.orderDeliveryReturns.isEmpty()
        // All other fields are kept from the state given to the constructor.
        return transition(
            this@ICReturnsFormulaV4InitializeStateTransition.state.copy(
                step = step,
                itemSelectionState = itemsState,
                returnedItems = returnedItems,
                pendingItems = pendingItems,
            ),
            ICReturnsFormulaV4Effects(progressBarVisible, formula)
        )
    }
}
