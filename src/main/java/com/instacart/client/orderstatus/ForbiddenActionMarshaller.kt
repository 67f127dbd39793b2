/*
 * Writes a ForbiddenAction to an Apollo response writer: its type name, then the action as a
 * string.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ForbiddenActionMarshaller(
  private val action: DeliveryQuery.ForbiddenAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.ForbiddenAction.RESPONSE_FIELDS
    writer.writeString(fields[0], action.__typename)
    // Only the action's rawValue string goes into the response, not the action object itself.
    writer.writeString(fields[1], action.action.rawValue)
  }
}
