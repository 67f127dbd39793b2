/*
 * Parses an item click tracking event from an Apollo response into its type name plus a tracking
 * event fragment, delegating the fragment body to ItemClickTrackingEventTrackingEventReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressMenuItemItemClickTrackingEventReader : Function1<ResponseReader,
    GetNavDrawerLayoutQuery.ItemClickTrackingEvent> {
  public override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ItemClickTrackingEvent {
      // __typename must be present; !! throws when the response omits it.
      val __typename = reader.readString(GetNavDrawerLayoutQuery.ItemClickTrackingEvent.RESPONSE_FIELDS.get(0))!!
      // The fragment is looked up under the first fragment response field, and a null result from
      // the nested reader also throws through !!.
      return GetNavDrawerLayoutQuery.ItemClickTrackingEvent(__typename,
          GetNavDrawerLayoutQuery.ItemClickTrackingEvent.Fragments(reader.readFragment(GetNavDrawerLayoutQuery.ItemClickTrackingEvent.Fragments.RESPONSE_FIELDS.get(0),
          ItemClickTrackingEventTrackingEventReader)!!))
  }
}
