/*
 * Serializes a ViewSection2 by writing __typename as a string and viewTrackingEvent as a nested
 * object. A null event yields a null marshaller instead of a nested one.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
    private val section: ItemVariantGroupQuery.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(ItemVariantGroupQuery.ViewSection2.RESPONSE_FIELDS[1], section.viewTrackingEvent?.marshaller)
  }
}
