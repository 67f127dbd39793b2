/*
 * Serializes one ViewSection back into response form, writing its eight fields at the indexes
 * RESPONSE_FIELDS defines.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(val section: CategorySurfaceLayoutQuery.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CategorySurfaceLayoutQuery.ViewSection.RESPONSE_FIELDS
        writer.writeString(fields[0], section.__typename)
        // A null nested property yields a null marshaller, so writeObject receives null for that
        // field.
        writer.writeObject(fields[1], section.header?.marshaller())
        writer.writeObject(fields[2], section.subheader?.marshaller())
        writer.writeObject(fields[3], section.filter?.marshaller())
        writer.writeObject(fields[4], section.retailer?.marshaller())
        writer.writeObject(fields[5], section.emptyState?.marshaller())
        // The field is cast to CustomTypeField for writeCustom; the cast throws if index 6 holds
        // another field type.
        writer.writeCustom(fields[6] as ResponseField.CustomTypeField, section.trackingProperties)
        writer.writeObject(fields[7], section.viewTrackingEvent?.let { viewTrackingEventData -> ViewTrackingEventMarshaller(viewTrackingEventData) })
    }
}
