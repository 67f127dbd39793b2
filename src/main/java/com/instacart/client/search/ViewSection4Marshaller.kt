/*
 * Writes a SearchQuery.ViewSection4 through a response writer, one field for each RESPONSE_FIELDS
 * index from 0 to 10: mostly tracking event names as strings, plus the header image object and the
 * custom tracking properties.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewSection4Marshaller(
  public val viewSection: SearchQuery.ViewSection4,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[1], viewSection.clickTrackingEventName)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[2], viewSection.firstPixelTrackingEventName)
    // Unlike the optional nested objects in ViewSection1Marshaller, the header image is unwrapped
    // with !!, so a section without one throws here before any later field is written.
    writer.writeObject(SearchQuery.ViewSection4.RESPONSE_FIELDS[3],
        MobileHeaderImageMarshaller(viewSection.mobileHeaderImage!!))
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[4], viewSection.disclaimerLabelString)
    // The cast to CustomTypeField is needed for writeCustom and throws if index 5 holds another
    // kind of field.
    writer.writeCustom(SearchQuery.ViewSection4.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField,
        viewSection.trackingProperties)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[6], viewSection.viewTrackingEventName)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[7], viewSection.viewableTrackingEventName)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[8], viewSection.loadTrackingEventName)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[9], viewSection.trackedCreativeTrackingEventName)
    writer.writeString(SearchQuery.ViewSection4.RESPONSE_FIELDS[10],
        viewSection.beginToRenderCreativeTrackingEventName)
  }
}
