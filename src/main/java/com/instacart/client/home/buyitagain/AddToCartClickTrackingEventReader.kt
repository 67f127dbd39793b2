/*
 * Builds an AddToCartClickTrackingEvent from a response by reading its __typename string and then
 * its tracking-event fragment, which AddToCartClickTrackingEventFragmentReader parses.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.AddToCartClickTrackingEvent

internal object AddToCartClickTrackingEventReader : (ResponseReader) -> AddToCartClickTrackingEvent {
  override fun invoke(reader: ResponseReader): AddToCartClickTrackingEvent {
      // The !! throws a NullPointerException if the typename is absent.
      val __typename = reader.readString(AddToCartClickTrackingEvent.RESPONSE_FIELDS[0])!!
      // A null fragment result also throws, so every returned object holds a tracking event.
      val fragments = AddToCartClickTrackingEvent.Fragments(
        reader.readFragment(AddToCartClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], AddToCartClickTrackingEventFragmentReader)!!
      )
      return AddToCartClickTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
