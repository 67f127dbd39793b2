/*
 * Writes a DeliveryQuery.Actions1 into an Apollo ResponseWriter in RESPONSE_FIELDS order: the
 * typename, then the two action lists through the shared list writers, then the tracking URL.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Actions1Marshaller(
    val actions: DeliveryQuery.Actions1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions1.RESPONSE_FIELDS[0], actions.__typename)
        // Permitted actions are written as raw enum strings by PermittedActionsWriter, while
        // forbidden actions are written as nested objects by ForbiddenActionsWriter.
        writer.writeList(com.instacart.client.orderstatus.DeliveryQuery.Actions1.RESPONSE_FIELDS[1], actions.permittedActions,
                com.instacart.client.orderstatus.PermittedActionsWriter
        )
        writer.writeList(com.instacart.client.orderstatus.DeliveryQuery.Actions1.RESPONSE_FIELDS[2], actions.forbiddenActions,
                com.instacart.client.orderstatus.ForbiddenActionsWriter
        )
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions1.RESPONSE_FIELDS[3], actions.trackOrderUrl)
    }
}
