/*
 * Exposes the TrackingEvent constructor as a reader function, so it can be passed wherever a
 * ResponseReader-to-object function is expected.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent1Reader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent(reader)
}
