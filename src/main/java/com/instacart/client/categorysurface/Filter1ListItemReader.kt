/*
 * Reads one Filter1 entry of a list by handing the item's object to Filter1Reader, so list items
 * and single objects share one parser.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter1

internal object Filter1ListItemReader : (ResponseReader.ListItemReader) -> Filter1 {
    override fun invoke(reader: ResponseReader.ListItemReader): Filter1
    = reader.readObject<Filter1>(Filter1Reader)

}
