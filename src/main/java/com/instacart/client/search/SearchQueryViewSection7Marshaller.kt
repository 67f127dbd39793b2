/*
 * Serializes a SearchQuery.ViewSection7 into a ResponseWriter, writing each of its twelve
 * RESPONSE_FIELDS entries by index from 0 to 11. Most entries are strings, heroImage and logoImage
 * are nested objects written by their own marshallers, and trackingProperties is a custom scalar.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryViewSection7Marshaller(private val section: SearchQuery.ViewSection7) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[1], section.titleString)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[2], section.sponsoredByString)
    // These calls have no safe call, so heroImage and logoImage each always hand writeObject a
    // marshaller rather than null.
    writer.writeObject(SearchQuery.ViewSection7.RESPONSE_FIELDS[3], section.heroImage.marshaller())
    writer.writeObject(SearchQuery.ViewSection7.RESPONSE_FIELDS[4], section.logoImage.marshaller())
    // Index 5 is cast to CustomTypeField so that writeCustom accepts it; a field of another kind
    // would throw here.
    writer.writeCustom(SearchQuery.ViewSection7.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, section.trackingProperties)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[6], section.clickTrackingEventName)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[7], section.firstPixelTrackingEventName)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[8], section.viewableTrackingEventName)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[9], section.loadTrackingEventName)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[10], section.firstPixelItemTrackingEventName)
    writer.writeString(SearchQuery.ViewSection7.RESPONSE_FIELDS[11], section.viewableItemTrackingEventName)
  }
}
