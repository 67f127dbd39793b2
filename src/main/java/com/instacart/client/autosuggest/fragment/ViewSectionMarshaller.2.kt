/*
 * Serializes a ViewSection into a ResponseWriter as five positional fields: typename, text,
 * thumbnail object, custom tracking properties, and an optional click tracking event.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  private val section: AutosuggestionData.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestionData.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(AutosuggestionData.ViewSection.RESPONSE_FIELDS[1], section.textString)
    writer.writeObject(AutosuggestionData.ViewSection.RESPONSE_FIELDS[2], section.thumbnailImage.marshaller())
    // Index 3 is cast to CustomTypeField because writeCustom only accepts that field kind; the
    // cast throws if the entry at that position is another kind.
    writer.writeCustom(AutosuggestionData.ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, section.trackingProperties)
    // A null clickTrackingEvent yields a null marshaller, so the field is written as null.
    // thumbnailImage above is dereferenced directly and must be present.
    writer.writeObject(AutosuggestionData.ViewSection.RESPONSE_FIELDS[4], section.clickTrackingEvent?.marshaller())
  }
}
