/*
 * Writes a ReplacementsQuery.Actions value into a ResponseWriter as two string fields, its
 * typename and then its flow-complete tracking event name, each keyed by its position in
 * RESPONSE_FIELDS.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReplacementsQueryActionsMarshaller(
    private val actions: ReplacementsQuery.Actions
) : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
        writer.writeString(ReplacementsQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
        writer.writeString(ReplacementsQuery.Actions.RESPONSE_FIELDS[1], actions.flowCompleteTrackingEventName)
    }
}
