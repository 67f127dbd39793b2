/*
 * Writes a ViewSection back out field by field in RESPONSE_FIELDS order, delegating thumbnailImage
 * and clickTrackingEvent to their own marshallers.
 */
package com.instacart.client.autosuggest

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.CrossRetailerPopularSuggestionsQuery.ViewSection

class ViewSectionMarshaller(
  private val viewSection: ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], viewSection.textString)
    writer.writeObject(ViewSection.RESPONSE_FIELDS[2], viewSection.thumbnailImage.marshaller())
    writer.writeCustom(ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, viewSection.trackingProperties)
    // A null clickTrackingEvent yields a null marshaller, matching the field's optional flag. No
    // other field written here may be null.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[4], viewSection.clickTrackingEvent?.marshaller())
  }
}
