/*
 * Builds a section's EmptyState from three required strings plus an icon image parsed by
 * IconImageReader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.EmptyState
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.IconImage

internal object ViewSectionEmptyStateReader : Function1<ResponseReader, EmptyState> {
    override fun invoke(reader: ResponseReader): EmptyState {
        // Every field is mandatory here: a null string throws at its !!, and a null icon object
        // fails the cast to IconImage.
        return EmptyState(reader.readString(EmptyState.RESPONSE_FIELDS[0])!!, reader.readString(EmptyState.RESPONSE_FIELDS[1])!!, reader.readString(EmptyState.RESPONSE_FIELDS[2])!!, reader.readObject(EmptyState.RESPONSE_FIELDS[3], IconImageReader) as IconImage)
    }
}
