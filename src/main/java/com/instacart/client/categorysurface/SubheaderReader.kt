/*
 * Parses one Subheader object from a response reader, reading its four fields by index from the
 * RESPONSE_FIELDS list.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubheaderReader : Function1<ResponseReader, CategorySurfaceLayoutQuery.Subheader> {
    override fun invoke(reader: ResponseReader): CategorySurfaceLayoutQuery.Subheader {
        val fields = CategorySurfaceLayoutQuery.Subheader.RESPONSE_FIELDS
        // Title and label are required: !! throws if either is null. The action and click tracking
        // event that follow may be null.
        val title = reader.readString(fields[0])!!
        val label = reader.readString(fields[1])!!
        val action = reader.readObject(fields[2]) { actionReader -> CategorySurfaceLayoutQuery.Action.invoke(actionReader) }
        val clickTrackingEvent = reader.readObject(fields[3]) { eventReader -> CategorySurfaceLayoutQuery.ClickTrackingEvent.invoke(eventReader) }
        return CategorySurfaceLayoutQuery.Subheader(title, label, action, clickTrackingEvent)
    }
}
