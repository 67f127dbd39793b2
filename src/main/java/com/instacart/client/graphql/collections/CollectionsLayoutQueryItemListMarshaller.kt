/*
 * Writes an ItemList as a type name, a secondary action label, a custom-scalar tracking-properties
 * value and a nested click-tracking event.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryItemListMarshaller(@JvmField val list: CollectionsLayoutQuery.ItemList) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = CollectionsLayoutQuery.ItemList.RESPONSE_FIELDS
    writer.writeString(fields[0], list.__typename)
    writer.writeString(fields[1], list.secondaryActionLabelString)
    // writeCustom needs a CustomTypeField, so index 2 is cast. If that slot ever holds another
    // field kind, the cast throws ClassCastException.
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, list.trackingProperties)
    // A missing click event yields a null marshaller, so no nested object is supplied.
    writer.writeObject(fields[3], list.clickCollectionTrackingEvent?.marshaller())
  }
}
