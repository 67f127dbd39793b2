/*
 * Builds a ShopRetailerClickTrackingEvent by reading its __typename string and then parsing its
 * tracking-event fragment with ShopRetailerClickTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ShopRetailerClickTrackingEvent

internal object ShopRetailerClickTrackingEventReader : (ResponseReader) -> ShopRetailerClickTrackingEvent {
  override fun invoke(reader: ResponseReader): ShopRetailerClickTrackingEvent {
      // The !! turns a null typename into a NullPointerException rather than a partially filled
      // object.
      val __typename = reader.readString(ShopRetailerClickTrackingEvent.RESPONSE_FIELDS[0])!!
      // Fragment reading likewise throws on a null result, so every returned object holds a
      // tracking event.
      val fragments = ShopRetailerClickTrackingEvent.Fragments(
        reader.readFragment(ShopRetailerClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], ShopRetailerClickTrackingEventFragmentReader)!!
      )
      return ShopRetailerClickTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
