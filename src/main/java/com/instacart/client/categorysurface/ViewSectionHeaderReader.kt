/*
 * Reads a section Header from two required strings, an optional third string, and an optional
 * ClickCartTrackingEvent built directly from the nested reader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Header

internal object ViewSectionHeaderReader : Function1<ResponseReader, Header> {
    override fun invoke(reader: ResponseReader): Header {
        // Only the first two reads use !!, so fields 2 and 3 can be null without an error.
        return Header(reader.readString(Header.RESPONSE_FIELDS[0])!!, reader.readString(Header.RESPONSE_FIELDS[1])!!, reader.readString(Header.RESPONSE_FIELDS[2]),
                reader.readObject(Header.RESPONSE_FIELDS[3]) { CategorySurfaceLayoutQuery.ClickCartTrackingEvent(it) })
    }
}
