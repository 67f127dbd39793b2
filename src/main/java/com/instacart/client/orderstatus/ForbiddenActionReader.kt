/*
 * Parses one DeliveryQuery.ForbiddenAction from its typename and an action string converted to
 * OrdersOrderAction.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object ForbiddenActionReader : (ResponseReader) -> com.instacart.client.orderstatus.DeliveryQuery.ForbiddenAction {

    override fun invoke(reader: ResponseReader): DeliveryQuery.ForbiddenAction {
        // Both strings are required through !!, and the action text goes through safeValueOf
        // rather than a direct enum lookup.
        return DeliveryQuery.ForbiddenAction(
            reader.readString(DeliveryQuery.ForbiddenAction.RESPONSE_FIELDS[0])!!,
            reader.readString(DeliveryQuery.ForbiddenAction.RESPONSE_FIELDS[1])!!.let { OrdersOrderAction.safeValueOf(it) }
        )
    }
}
