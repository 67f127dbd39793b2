/*
 * Writes a ViewSection back to the response one field at a time, in RESPONSE_FIELDS index order,
 * and hands nested objects to their own marshallers.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection

public class ViewSectionMarshaller(
  val section: ViewSection,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], section.textString)
    writer.writeObject(ViewSection.RESPONSE_FIELDS[2], section.thumbnailImage.marshaller())
    // Index 3 is cast to CustomTypeField because writeCustom needs the custom scalar type to
    // encode trackingProperties.
    writer.writeCustom(ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
        section.trackingProperties)
    // thumbnailImage is always written, but clickTrackingEvent is optional; when it is null,
    // writeObject receives a null marshaller for this field.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[4], section.clickTrackingEvent?.marshaller())
  }
}
