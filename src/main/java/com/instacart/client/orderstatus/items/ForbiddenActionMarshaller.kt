/*
 * Writes a ForbiddenAction as two strings, its __typename and the action enum's rawValue, which is
 * the same text ForbiddenActionReader turns back into an enum.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ForbiddenActionMarshaller(val action: DeliveryItemsQuery.ForbiddenAction) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.ForbiddenAction.RESPONSE_FIELDS[0], action.__typename)
    writer.writeString(DeliveryItemsQuery.ForbiddenAction.RESPONSE_FIELDS[1], action.action.rawValue)
  }
}
