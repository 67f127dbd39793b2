/*
 * Wraps TrackingEvent.invoke in a Function1 so the TrackingEvent fragment of a ClickTrackingEvent
 * can be parsed wherever a reader lambda is expected.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object ClickTrackingEventTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
