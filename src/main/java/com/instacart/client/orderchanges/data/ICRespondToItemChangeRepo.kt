package com.instacart.client.orderchanges.data

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.OrderChangesItem
import com.instacart.client.graphql.core.type.OrderChangesRespondToOrderItemChangeActionType
import com.instacart.client.graphql.core.type.OrderChangesSnapshottedItemType
import com.instacart.client.graphql.core.type.OrderChangesSnapshottedOriginalItem
import com.instacart.client.order.changes.RespondToItemChangeMutation
import com.instacart.client.orderchanges.data.models.ICUserChoice
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Sends a customer's answer to an item change with the respondToOrderItemChange mutation.
 */
class ICRespondToItemChangeRepo(
    private val apollo: ICApolloApi
) {

    fun send(choice: ICUserChoice): Observable<UCT<RespondToItemChangeMutation.Data>> {
        return Single.defer { apollo.mutate(mutation(choice)) }.toUCT()
    }

    private fun mutation(choice: ICUserChoice): RespondToItemChangeMutation = when (choice) {
        is ICUserChoice.ApproveOrRefund -> RespondToItemChangeMutation(
            actionType = when (choice.decision) {
                ICUserChoice.Decision.Approve -> OrderChangesRespondToOrderItemChangeActionType.APPROVE
                ICUserChoice.Decision.Refund -> OrderChangesRespondToOrderItemChangeActionType.REFUND
            },
            orderItemChangeId = choice.itemChangeId,
            orderId = choice.legacyOrderId,
            deliveryId = choice.orderDeliveryId,
            originalItem = OrderChangesSnapshottedOriginalItem(
                item = OrderChangesItem(
                    itemId = choice.quantity.id,
                    itemType = when (choice.quantity.type) {
                        ICUserChoice.ItemType.SpecialRequest -> OrderChangesSnapshottedItemType.SPECIALREQUEST
                        ICUserChoice.ItemType.Immutable -> OrderChangesSnapshottedItemType.IMMUTABLEITEM
                    },
                    qty = choice.quantity.quantity
                ),
                productId = Input.fromNullable(choice.productId),
                sourceItemId = Input.fromNullable(choice.specialRequestId)
            ),
            replacementItem = Input.absent()
        )
    }
}
