/*
 * Writes an Actions object into an Apollo response writer: the typename under the first response
 * field, then the permitted-action list under the second.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
    private val actions: OrderChangesQuery.Actions
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderChangesQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
        // PermittedActionsWriter writes each action as its raw string, and writes no items if it
        // is handed a null list.
        writer.writeList(OrderChangesQuery.Actions.RESPONSE_FIELDS[1], actions.permittedActions, PermittedActionsWriter)
    }
}
