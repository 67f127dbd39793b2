/*
 * Serializes a SearchQuery.ZeroResult into a ResponseWriter, writing its eleven RESPONSE_FIELDS
 * entries in index order. Text fields go through writeString, the primary image and the two
 * tracking events through writeObject with their own marshallers, and trackingProperties through
 * writeCustom.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryZeroResultMarshaller(private val result: SearchQuery.ZeroResult) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[0], result.__typename)
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[1], result.titleString)
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[2], result.bodyString)
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[3], result.actionVariant)
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[4], result.actionLabelString)
    // primaryImage is dereferenced directly, so it always yields a marshaller.
    writer.writeObject(SearchQuery.ZeroResult.RESPONSE_FIELDS[5], result.primaryImage.marshaller())
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[6], result.hideSpecialRequestString)
    writer.writeString(SearchQuery.ZeroResult.RESPONSE_FIELDS[7], result.pickupLocationsPathString)
    // The click and view tracking events are optional, so a null event writes a null object.
    writer.writeObject(SearchQuery.ZeroResult.RESPONSE_FIELDS[8], result.clickTrackingEvent?.marshaller())
    writer.writeObject(SearchQuery.ZeroResult.RESPONSE_FIELDS[9], result.viewTrackingEvent?.marshaller())
    // Index 10 must be a CustomTypeField or the cast throws.
    writer.writeCustom(SearchQuery.ZeroResult.RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, result.trackingProperties)
  }
}
