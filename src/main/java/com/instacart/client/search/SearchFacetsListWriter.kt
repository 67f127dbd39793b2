/*
 * Writes a list of search facets item by item, marshalling each one through its own marshaller; a
 * null list writes nothing.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object SearchFacetsListWriter : Lambda<Unit>(2), Function2<List<SearchFacetsQuery.SearchFacet?>?, ResponseWriter.ListItemWriter, Unit> {

    override fun invoke(list: List<SearchFacetsQuery.SearchFacet?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (list != null) {
            for (listElement: SearchFacetsQuery.SearchFacet? in list) {
                // A null element inside a non-null list throws here, partway through the write.
                listItemWriter.writeObject(listElement!!.marshaller())
            }
        }
    }
}
