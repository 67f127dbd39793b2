/*
 * Builds a Tracking value from two string fields: the first must be non-null or !! throws, and the
 * second may be null.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.youritems.YourItemsLayoutQuery.Tracking

internal object TrackingReader : (ResponseReader) -> Tracking {
  override fun invoke(responseReader: ResponseReader): Tracking =
    Tracking(
      responseReader.readString(Tracking.RESPONSE_FIELDS[0])!!,
      responseReader.readString(Tracking.RESPONSE_FIELDS[1]))
}
