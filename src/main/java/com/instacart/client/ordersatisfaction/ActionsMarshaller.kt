/*
 * Writes an Actions value back into Apollo's response format as two strings: its typename and its
 * flow-complete tracking event name.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
    private val actions: OrderSatisfactionHighlightsQuery.Actions
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val `$fields` = OrderSatisfactionHighlightsQuery.Actions.RESPONSE_FIELDS
        writer.writeString(`$fields`[0], actions.__typename)
        // Index 1 must stay paired with this property, because the RESPONSE_FIELDS order decides
        // which key each value is written under.
        writer.writeString(`$fields`[1], actions.flowCompleteTrackingEventName)
    }
}
