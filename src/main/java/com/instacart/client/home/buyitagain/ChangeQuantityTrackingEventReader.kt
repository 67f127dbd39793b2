/*
 * Builds a ChangeQuantityTrackingEvent by reading its __typename and then its tracking-event
 * fragment through ChangeQuantityTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ChangeQuantityTrackingEvent

internal object ChangeQuantityTrackingEventReader : (ResponseReader) -> ChangeQuantityTrackingEvent {
  override fun invoke(reader: ResponseReader): ChangeQuantityTrackingEvent {
      // The !! throws a NullPointerException when the typename is missing, so the read fails
      // instead of producing a partial object.
      val __typename = reader.readString(ChangeQuantityTrackingEvent.RESPONSE_FIELDS[0])!!
      // Fragment parsing must also succeed, because a null result hits !! and throws.
      val fragments = ChangeQuantityTrackingEvent.Fragments(
        reader.readFragment(ChangeQuantityTrackingEvent.Fragments.RESPONSE_FIELDS[0], ChangeQuantityTrackingEventFragmentReader)!!
      )
      return ChangeQuantityTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
