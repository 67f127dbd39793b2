/*
 * Writes a DeliveryQuery.ContextualPrompt to a ResponseWriter as three strings: the typename, then
 * the order-change and warning click-tracking event names. Each value is matched to
 * RESPONSE_FIELDS by fixed index 0 to 2.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ContextualPromptMarshaller(
    val prompt: DeliveryQuery.ContextualPrompt
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.ContextualPrompt.RESPONSE_FIELDS[0], prompt.__typename)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.ContextualPrompt.RESPONSE_FIELDS[1], prompt.orderChangeClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.ContextualPrompt.RESPONSE_FIELDS[2], prompt.warningClickTrackingEventName)
    }
}
