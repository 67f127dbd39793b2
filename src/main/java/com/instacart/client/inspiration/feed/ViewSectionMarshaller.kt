/*
 * Writes a ViewSection back out as response data. The typename and the load and display tracking
 * event names go out as strings. The details-click, favorite-click and autoplay tracking events
 * are written as nested objects, each through its own marshaller. Finally, trackingProperties is
 * written as a custom scalar.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val section: InspirationFeedQuery.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[1], section.loadTrackingEventName)
        writer.writeString(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[2], section.displayTrackingEventName)
        // A missing event maps to a null marshaller, so the writer receives null for that field
        // instead of a nested object; the same holds for the next two writes.
        writer.writeObject(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[3], section.engagementClickDetailsTrackingEvent?.let { engagementClickDetailsTrackingEvent ->
            EngagementClickDetailsTrackingEventMarshaller(engagementClickDetailsTrackingEvent)
        })
        writer.writeObject(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[4], section.engagementClickFavoriteTrackingEvent?.let { engagementClickFavoriteTrackingEvent ->
            EngagementClickFavoriteTrackingEventMarshaller(engagementClickFavoriteTrackingEvent)
        })
        writer.writeObject(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[5], section.performAutoPlayTrackingEvent?.let { performAutoPlayTrackingEvent ->
            PerformAutoPlayTrackingEventMarshaller(performAutoPlayTrackingEvent)
        })
        // The cast requires the seventh response field to be declared as a custom type field, so
        // trackingProperties is written through that scalar's adapter.
        writer.writeCustom(InspirationFeedQuery.ViewSection.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, section.trackingProperties)
    }
}
