/*
 * Builds a Tracking value from a response: the typename is required and a missing one throws at
 * the !!, while both tracking events may be null.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.Tracking

internal object GlobalHomeTrackingReader : (ResponseReader) -> Tracking {
  override fun invoke(reader: ResponseReader): Tracking {
    return Tracking(
            reader.readString(Tracking.RESPONSE_FIELDS[0])!!,
            reader.readObject(Tracking.RESPONSE_FIELDS[1], ViewTrackingEventReader),
            reader.readObject(Tracking.RESPONSE_FIELDS[2], LoadTrackingEventReader))
  }
}
