/*
 * Writes a ClickTrackingEvent2: its __typename under the first response field, then the fields of
 * its TrackingEvent fragment.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickTrackingEvent2

class ClickTrackingEvent2Marshaller(val event: ClickTrackingEvent2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CategorySurfaceLayoutQuery.ClickTrackingEvent2.RESPONSE_FIELDS[0], event.__typename)
        val fragments: ClickTrackingEvent2.Fragments = event.fragments
        // writeFragment takes no field key, so the fragment's own marshaller writes its fields
        // into this same object.
        writer.writeFragment(fragments.trackingEvent.marshaller())
    }
}
