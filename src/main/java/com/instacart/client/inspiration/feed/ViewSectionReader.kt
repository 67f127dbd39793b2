/*
 * Reads a view section's tracking setup: typename, two optional event names, three optional
 * tracking event objects and required tracking properties. Each event object is decoded by its own
 * reader, and those feed into ViewSection.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickDetailsTrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickFavoriteTrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.PerformAutoPlayTrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.ViewSection

internal object ViewSectionReader : (ResponseReader) -> ViewSection {
  override fun invoke(reader: ResponseReader): ViewSection = with(reader) {
    // The typename is the only required string here; a null throws through !!.
    val __typename = readString(ViewSection.RESPONSE_FIELDS[0])!!
    // The load and display event names have no !!, so either may be null and stays null in
    // ViewSection.
    val loadTrackingEventName = readString(ViewSection.RESPONSE_FIELDS[1])
    val displayTrackingEventName = readString(ViewSection.RESPONSE_FIELDS[2])
    // The three tracking event objects are all optional; each is decoded by its matching reader
    // only when present, and an absent object leaves its property null.
    val engagementClickDetailsTrackingEvent = readObject<EngagementClickDetailsTrackingEvent>(ViewSection.RESPONSE_FIELDS[3]) { reader ->
      EngagementClickDetailsTrackingEventReader(reader)
    }
    val engagementClickFavoriteTrackingEvent = readObject<EngagementClickFavoriteTrackingEvent>(ViewSection.RESPONSE_FIELDS[4]) { reader ->
      EngagementClickFavoriteTrackingEventReader(reader)
    }
    // The inner reader parameter shadows the outer one, so PerformAutoPlayTrackingEventReader
    // reads from the nested object's reader.
    val performAutoPlayTrackingEvent = readObject<PerformAutoPlayTrackingEvent>(ViewSection.RESPONSE_FIELDS[5]) { reader ->
      PerformAutoPlayTrackingEventReader(reader)
    }
    // The tracking properties are required and is decoded through the custom-type adapter for
    // ICGraphQLMapWrapper. It must be registered with the client, or this read fails.
    val trackingProperties = readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
    // Only the typename and trackingProperties are guaranteed non-null here; the five other
    // properties may each be null.
    ViewSection(
      __typename = __typename,
      loadTrackingEventName = loadTrackingEventName,
      displayTrackingEventName = displayTrackingEventName,
      engagementClickDetailsTrackingEvent = engagementClickDetailsTrackingEvent,
      engagementClickFavoriteTrackingEvent = engagementClickFavoriteTrackingEvent,
      performAutoPlayTrackingEvent = performAutoPlayTrackingEvent,
      trackingProperties = trackingProperties
    )
  }
}
