/*
 * Exposes TrackingEvent.invoke(reader) as a (ResponseReader) -> TrackingEvent value, the same
 * shape as the other reader functions.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal val TrackingEventReader: (ResponseReader) -> TrackingEvent = { reader -> TrackingEvent.invoke(reader) }
