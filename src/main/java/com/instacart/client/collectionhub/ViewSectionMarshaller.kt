/*
 * Writes a ViewSection: its type name, then its optional header click event as a nested object
 * holding a type name and a TrackingEvent fragment.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.CollectionProductsQuery.HubRetailerHeaderClickTrackingEvent
import com.instacart.client.collectionhub.CollectionProductsQuery.ViewSection

class ViewSectionMarshaller(private val section: ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // When the click event is null, let yields null and a null marshaller is passed for field
        // 1.
        writer.writeObject(ViewSection.RESPONSE_FIELDS[1],

            section.hubRetailerHeaderClickTrackingEvent?.let { clickEvent ->
                ResponseFieldMarshaller { marshaller ->
                    marshaller.writeString(
                            HubRetailerHeaderClickTrackingEvent.RESPONSE_FIELDS[0],
                            clickEvent.__typename
                    )
                    // apply exposes the Fragments members, so trackingEvent here is the click
                    // event's fragment, not a field of the section.
                    clickEvent.fragments.apply {
                        marshaller.writeFragment(trackingEvent.marshaller())
                    }
                }
            }

        )
    }
}
