/*
 * Builds the action bar shown under one item change: a confirmation label for approved items, or
 * approve and other-options buttons for items awaiting review. For review, it derives a user
 * choice from the item's basket product and quantities. It binds approve to the formula's
 * replacement callback and other options to a quick-search navigation event. It returns null when
 * the delivery does not permit viewing changes.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.order.changes.fragment.ItemChange
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.ICOrderChangesFormula.Navigation
import com.instacart.client.orderchanges.change.ICItemChangeSpec.ButtonsBarSpec
import com.instacart.client.orderchanges.data.models.ICUserChoice
import com.instacart.client.orderchanges.events.ICNavigationEvent
import com.instacart.client.orderchanges.outputs.ICOrderChangesOutputFactory.ItemType
import com.instacart.formula.Snapshot

class ICButtonsFactory {
    fun buttons(
        snapshot: Snapshot<ICOrderChangesFormula.Input, ICOrderChangesFormula.State>,
        item: OrderChangesQuery.OrderItem,
        change: ItemChange,
        data: OrderChangesQuery.Data,
        type: ItemType,
        functions: ICOrderChangesFormula.Functions
    ): ButtonsBarSpec? {
        // All labels come from this view section; a missing string becomes empty text rather than
        // hiding the button or label.
        val viewSection = change.viewSection
        // The guard means the log string is only built when debug logging is on.
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("item:${item.item.fragments.orderItem.name}, needsApproval:$type")
        }
        // Used as an expression without else, so these two branches must cover every ItemType.
        return when (type) {
            ItemType.Approved -> ButtonsBarSpec.Approved((change.viewSection.responseConfirmationString ?: "").toTextSpec())
            ItemType.ToApprove -> {
                val orderDelivery = data.orderDelivery
                // Review buttons are only offered when the order permits viewing changes
                if (!orderDelivery.actions.permittedActions.contains(OrdersOrderAction.VIEWCHANGES)) {
                    return null
                }

                val basketProduct = item.item.fragments.orderItem.basketProduct
                val specialRequestId = basketProduct?.asBasketProductsBasketProductSpecialRequest?.id
                // This shadows the type parameter inside this branch. A special-request id marks
                // the item as a special request; otherwise it is treated as immutable.
                val type = if (specialRequestId != null) ICUserChoice.ItemType.SpecialRequest else ICUserChoice.ItemType.Immutable
                val productId = basketProduct?.asBasketProductsBasketProductPricedItemSnapshot?.item?.productId
                val quantity = ICUserChoice.ItemData(
                    type = type,
                    id = specialRequestId ?: productId ?: "",
                    quantity = item.pickedQuantityValue ?: item.selectedQuantityValue ?: 1.0
                )
                // The decision is fixed to Approve and built once, so every approve click submits
                // this same choice.
                val userChoice = ICUserChoice.ApproveOrRefund(
                    decision = ICUserChoice.Decision.Approve,
                    itemChangeId = change.id,
                    legacyOrderId = data.orderDelivery.legacyOrderId,
                    orderDeliveryId = data.orderDelivery.id,
                    productId = productId,
                    specialRequestId = specialRequestId,
                    quantity = quantity
                )
                ButtonsBarSpec.Review(
                    otherOptionsText = (viewSection.otherOptionString ?: "").toTextSpec(),
                    approveText = (viewSection.approvalString ?: "").toTextSpec(),
                    onApproveClick = userChoice.into(functions.onPickReplacement),
                    onOtherOptionsClick = {
                        val legacyOrderId = data.orderDelivery.legacyOrderId
                        val navEvent = ICNavigationEvent(
                            data, Navigation.QuickSearch(
                                orderId = legacyOrderId,
                                obfuscatedItemId = item.legacyObfuscatedId
                            ),
                            change
                        )
                        functions.onNavigate(navEvent)
                    }

                )
            }
        }
    }
}
