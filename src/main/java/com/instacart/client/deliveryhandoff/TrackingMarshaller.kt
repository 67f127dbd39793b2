/*
 * Writes a Tracking into an Apollo response writer. __typename is written as a string, then the
 * optional view tracking event as a nested object.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.Tracking

class TrackingMarshaller(
    val tracking: Tracking
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Tracking.RESPONSE_FIELDS[0], tracking.__typename)
        // When viewTrackingEvent is null, the ?. call passes null as the marshaller instead of
        // skipping the field.
        writer.writeObject(Tracking.RESPONSE_FIELDS[1], tracking.viewTrackingEvent?.marshaller())
    }
}
