/*
 * Builds a Tracking from four string fields, read in RESPONSE_FIELDS order.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.StorefrontPlacementsQuery.Tracking

object TrackingReader : (ResponseReader) -> Tracking {

  override fun invoke(reader: ResponseReader): Tracking {
    // Only the typename at index 0 is required and throws through !! when absent. The other three
    // may be null.
    return Tracking(reader.readString(Tracking.RESPONSE_FIELDS[0])!!, reader.readString(Tracking.RESPONSE_FIELDS[1]),
        reader.readString(Tracking.RESPONSE_FIELDS[2]), reader.readString(Tracking.RESPONSE_FIELDS[3]))
  }
}
