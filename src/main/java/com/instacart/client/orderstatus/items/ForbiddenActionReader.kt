/*
 * Builds a ForbiddenAction by reading two string fields and converting the second to an
 * OrdersOrderAction with safeValueOf.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object ForbiddenActionReader : Function1<ResponseReader, DeliveryItemsQuery.ForbiddenAction> {
  override fun invoke(reader: ResponseReader): DeliveryItemsQuery.ForbiddenAction {
    val __typename = reader.readString(DeliveryItemsQuery.ForbiddenAction.RESPONSE_FIELDS[0])!!
    // If either field is null, the !! operator throws a NullPointerException rather than producing
    // a partial object.
    val action = reader.readString(DeliveryItemsQuery.ForbiddenAction.RESPONSE_FIELDS[1])!!

    return DeliveryItemsQuery.ForbiddenAction(
        __typename,
        OrdersOrderAction.safeValueOf(action)
    )
  }
}
