/*
 * Serializes an AnnouncementBanner into a ResponseWriter, writing its type name and then its
 * click, load and view tracking events in RESPONSE_FIELDS index order, each through its own
 * marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.AnnouncementBanner

/** Writes an announcement banner and its optional tracking events. */
class AnnouncementBannerMarshaller(
    private val banner: AnnouncementBanner
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBanner.RESPONSE_FIELDS[0], banner.__typename)
        // Tracking events are optional: a null event makes let yield null, so writeObject gets
        // null instead of a marshaller; the load and view fields below work the same way.
        writer.writeObject(
            AnnouncementBanner.RESPONSE_FIELDS[1],
            banner.clickTrackingEvent?.let { clickTrackingEvent ->
                ClickTrackingEvent3Marshaller(clickTrackingEvent)
            }
        )
        writer.writeObject(AnnouncementBanner.RESPONSE_FIELDS[2], banner.loadTrackingEvent?.let { loadTrackingEvent3 ->
            LoadTrackingEvent3Marshaller(loadTrackingEvent3)
        })
        writer.writeObject(AnnouncementBanner.RESPONSE_FIELDS[3], banner.viewTrackingEvent?.let { viewTrackingEvent3 ->
            ViewTrackingEvent3Marshaller(viewTrackingEvent3)
        })
    }
}
