/*
 * Reads a section Filter from six required strings, a required list of items parsed by
 * Filter1ListItemReader, and an optional click tracking event.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter

internal object ViewSectionFilterReader : Function1<ResponseReader, Filter> {
    override fun invoke(reader: ResponseReader): Filter {
        // Both the list and each of its elements must be non-null, so a single null entry throws
        // inside map; the tracking event at index 7 stays null when it is absent.
        return Filter(reader.readString(Filter.RESPONSE_FIELDS[0])!!, reader.readString(Filter.RESPONSE_FIELDS[1])!!, reader.readString(Filter.RESPONSE_FIELDS[2])!!, reader.readString(Filter.RESPONSE_FIELDS[3])!!, reader.readString(Filter.RESPONSE_FIELDS[4])!!, reader.readString(Filter.RESPONSE_FIELDS[5])!!, reader.readList(Filter.RESPONSE_FIELDS[6], Filter1ListItemReader)!!.map { it!! },
                reader.readObject(Filter.RESPONSE_FIELDS[7]) { CategorySurfaceLayoutQuery.ClickTrackingEvent1(it) })
    }
}
