/*
 * Writes an ItemData.ViewSection2 in the field order that VariantGroupViewSectionReader reads: the
 * __typename, an optional tracking event object, then the options summary string.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(private val section: ItemData.ViewSection2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
        // A null viewTrackingEvent skips run, so this field is written as null rather than as a
        // nested object.
        writer.writeObject(ItemData.ViewSection2.RESPONSE_FIELDS[1], section.viewTrackingEvent?.run { ViewTrackingEventMarshaller(
            this) })
        writer.writeString(ItemData.ViewSection2.RESPONSE_FIELDS[2], section.optionsSummaryString)
    }
}
