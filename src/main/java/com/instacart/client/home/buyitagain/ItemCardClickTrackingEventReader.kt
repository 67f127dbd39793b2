/*
 * Reads an ItemCardClickTrackingEvent by taking its __typename string first and then parsing its
 * tracking-event fragment with ItemCardClickTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ItemCardClickTrackingEvent

internal object ItemCardClickTrackingEventReader : (ResponseReader) -> ItemCardClickTrackingEvent {
  override fun invoke(reader: ResponseReader): ItemCardClickTrackingEvent {
      // A missing typename throws a NullPointerException here through !!.
      val __typename = reader.readString(ItemCardClickTrackingEvent.RESPONSE_FIELDS[0])!!
      // If readFragment returns null, the !! throws, so the returned event always carries a
      // fragment.
      val fragments = ItemCardClickTrackingEvent.Fragments(
        reader.readFragment(ItemCardClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], ItemCardClickTrackingEventFragmentReader)!!
      )
      return ItemCardClickTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
