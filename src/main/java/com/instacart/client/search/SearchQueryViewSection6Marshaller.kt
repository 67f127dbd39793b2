/*
 * Writes a SearchQuery.ViewSection6 back out through an Apollo ResponseWriter, making one call for
 * each RESPONSE_FIELDS entry in index order from 0 to 10. Strings go through writeString, id and
 * trackingProperties through writeCustom, and the banner image through writeObject with its own
 * marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryViewSection6Marshaller(private val section: SearchQuery.ViewSection6) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[0], section.__typename)
    // Index 1 must be declared as a CustomTypeField; otherwise this cast throws ClassCastException
    // before any later field is written.
    writer.writeCustom(SearchQuery.ViewSection6.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, section.id)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[2], section.clickTrackingEventName)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[3], section.disclaimerLabelString)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[4], section.firstPixelTrackingEventName)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[5], section.loadTrackingEventName)
    // When mobileBannerImage is null, the safe call passes null to writeObject instead of a nested
    // marshaller.
    writer.writeObject(SearchQuery.ViewSection6.RESPONSE_FIELDS[6], section.mobileBannerImage?.marshaller())
    // The same cast rule applies at index 7 for the trackingProperties custom scalar.
    writer.writeCustom(SearchQuery.ViewSection6.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, section.trackingProperties)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[8], section.viewableTrackingEventName)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[9], section.trackedCreativeTrackingEventName)
    writer.writeString(SearchQuery.ViewSection6.RESPONSE_FIELDS[10], section.beginToRenderCreativeTrackingEventName)
  }
}
