/*
 * Lets list reading hand each element to SubfilterReader, so a list of subfilters becomes a list
 * of Subfilter objects.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SubfilterListItemReader : Lambda<SearchFacetsQuery.Subfilter>(1), Function1<ResponseReader.ListItemReader, SearchFacetsQuery.Subfilter> {

    override fun invoke(reader: ResponseReader.ListItemReader): SearchFacetsQuery.Subfilter {
        return reader.readObject(SubfilterReader)
    }
}
