/*
 * Serializes a DeliveryItemsQuery.Actions into an Apollo ResponseWriter, writing its three fields
 * in RESPONSE_FIELDS order.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(val actions: DeliveryItemsQuery.Actions) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
    // Each list goes to a writer object that emits one entry per element; forbidden actions are
    // written as nested objects.
    writer.writeList(DeliveryItemsQuery.Actions.RESPONSE_FIELDS[1], actions.permittedActions, PermittedActionsWriter)
    writer.writeList(DeliveryItemsQuery.Actions.RESPONSE_FIELDS[2], actions.forbiddenActions, ForbiddenActionsWriter)
  }
}
