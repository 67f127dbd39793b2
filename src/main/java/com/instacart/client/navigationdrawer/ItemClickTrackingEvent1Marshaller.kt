/*
 * Serializes an ItemClickTrackingEvent1 by writing its __typename string, then handing its
 * tracking-event fragment to that fragment's marshaller, in that order.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemClickTrackingEvent1Marshaller(
  val event: GetNavDrawerLayoutQuery.ItemClickTrackingEvent1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetNavDrawerLayoutQuery.ItemClickTrackingEvent1.RESPONSE_FIELDS[0], event.__typename)
        // let only scopes the fragments holder, which is accessed without a null check, so the
        // fragment is always written.
        event.fragments.let{
                fragments -> writer.writeFragment(fragments.trackingEvent.marshaller())

            }
        
    }
}
