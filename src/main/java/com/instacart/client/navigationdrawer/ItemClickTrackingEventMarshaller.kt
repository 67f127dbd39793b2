/*
 * Turns an ItemClickTrackingEvent back into response fields: its type name first, then its
 * trackingEvent fragment through the fragment's own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemClickTrackingEventMarshaller(
  val itemClickTrackingEvent: GetNavDrawerLayoutQuery.ItemClickTrackingEvent
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // This uses ItemClickTrackingEvent's own RESPONSE_FIELDS, not ItemClickTrackingEvent1's,
        // although both marshallers write the same shape.
        writer.writeString(GetNavDrawerLayoutQuery.ItemClickTrackingEvent.RESPONSE_FIELDS[0], itemClickTrackingEvent.__typename)
        itemClickTrackingEvent.fragments.let{
                fragments -> writer.writeFragment(fragments.trackingEvent.marshaller())

            }
        
    }
}
