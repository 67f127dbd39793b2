/*
 * Builds an Actions value from a response object by reading its fields in RESPONSE_FIELDS order:
 * the typename, then permitted actions as OrdersOrderAction values from their strings, then
 * forbidden actions through ForbiddenAction's own parser.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Actions
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.ForbiddenAction

object ActionsReader : (ResponseReader) -> Actions {
    override fun invoke(objectReader: ResponseReader): Actions {
        // Each !! means a missing typename, a missing list or any null list element throws
        // NullPointerException instead of producing a partial Actions.
        return Actions(
            __typename = objectReader.readString(Actions.RESPONSE_FIELDS[0])!!,
            permittedActions = objectReader.readList(Actions.RESPONSE_FIELDS[1], { listItemsReader ->
                listItemsReader.readString().let { OrdersOrderAction.safeValueOf(it) }
            })!!.map { it!! },
            forbiddenActions = objectReader.readList(Actions.RESPONSE_FIELDS[2], { listItemsReader ->
                listItemsReader.readObject<ForbiddenAction> { reader -> ForbiddenAction(reader) }
            })!!.map { it!! }
        )
    }
}
