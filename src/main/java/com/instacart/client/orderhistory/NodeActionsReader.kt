/*
 * Reads the actions object of a delivery. Permitted actions arrive as a list of strings mapped to
 * OrdersOrderAction values, and forbidden actions arrive as a list of objects each built by
 * ForbiddenActionReader. Both lists are required, and any null entry in either throws instead of
 * being skipped.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Actions

internal object NodeActionsReader : Function1<ResponseReader, OrderDeliveriesQuery.Actions> {
    override fun invoke(reader: ResponseReader): OrderDeliveriesQuery.Actions = reader.run {
            val __typename = readString(Actions.RESPONSE_FIELDS[0])!!
            // Each element is read as a raw string and converted by OrdersOrderAction.safeValueOf.
            val _permittedActions = readList<OrdersOrderAction>(Actions.RESPONSE_FIELDS[1]) { reader ->
                        OrdersOrderAction.safeValueOf(reader.readString())
            }!!
            val permittedActions = _permittedActions.map { _permittedActions1 ->
                        _permittedActions1!!
                    }
            // The list-item reader opens each element as an object, then ForbiddenActionReader
            // reads its fields.
            val _forbiddenActions = readList<OrderDeliveriesQuery.ForbiddenAction>(Actions.RESPONSE_FIELDS[2]) { reader1 ->
                        reader1.readObject<OrderDeliveriesQuery.ForbiddenAction> { reader2 ->
                            ForbiddenActionReader(reader2)
                        }
            }!!
            val forbiddenActions = _forbiddenActions.map { _forbiddenActions1 ->
                        _forbiddenActions1!!
                    }
            OrderDeliveriesQuery.Actions(
                    __typename = __typename,
                    permittedActions = permittedActions,
                    forbiddenActions = forbiddenActions
            )
        }
}
