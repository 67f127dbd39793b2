/*
 * Writes a Header as its type name, the plural and singular item labels, and two nested
 * tracking-event objects.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryHeaderMarshaller(@JvmField val header: CollectionsLayoutQuery.Header) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each write pairs a value with the RESPONSE_FIELDS entry at the same index, so that list's
    // order decides the meaning of each slot.
    val fields = CollectionsLayoutQuery.Header.RESPONSE_FIELDS
    writer.writeString(fields[0], header.__typename)
    writer.writeString(fields[1], header.itemsPluralString)
    writer.writeString(fields[2], header.itemsSingularString)
    // When an event is absent, the safe call gives null, so writeObject receives no nested
    // marshaller for that field.
    writer.writeObject(fields[3], header.viewCollectionSubjectTrackingEvent?.marshaller())
    writer.writeObject(fields[4], header.viewCollectionTrackingEvent?.marshaller())
  }
}
