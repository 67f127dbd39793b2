/*
 * Serializes a ViewSection by writing __typename as a string, then optionImage and
 * clickTrackingEvent as nested objects through their own marshallers. When either is null, a null
 * marshaller is passed for that field.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val section: ItemVariantGroupQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(ItemVariantGroupQuery.ViewSection.RESPONSE_FIELDS[1], section.optionImage?.marshaller)
    writer.writeObject(ItemVariantGroupQuery.ViewSection.RESPONSE_FIELDS[2], section.clickTrackingEvent?.marshaller)
  }
}
