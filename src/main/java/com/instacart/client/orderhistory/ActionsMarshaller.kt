/*
 * Writes an Actions value into a ResponseWriter: first the typename string, then the permitted and
 * forbidden action lists, each handed to its own list writer object.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ActionsMarshaller(public val actions: OrderDeliveriesQuery.Actions) :
    ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveriesQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
    // Each write uses the RESPONSE_FIELDS entry at the same position as the field it writes.
    writer.writeList(OrderDeliveriesQuery.Actions.RESPONSE_FIELDS[1], actions.permittedActions, PermittedActionsWriter)
    writer.writeList(OrderDeliveriesQuery.Actions.RESPONSE_FIELDS[2], actions.forbiddenActions, ForbiddenActionsWriter)
  }

}
