/*
 * Maps a response into SearchFacetsQuery.Data from a facet list at field 0 and a view layout at
 * field 1.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SearchFacetsQueryResponseFieldMapper : ResponseFieldMapper<SearchFacetsQuery.Data> {
  override fun map(responseReader: ResponseReader): SearchFacetsQuery.Data {
    // Both fields are required: a null list, a null list element or a null layout throws via !!.
    return SearchFacetsQuery.Data(responseReader.readList(SearchFacetsQuery.Data.RESPONSE_FIELDS[0], SearchFacetListItemReader)!!.map { it!! },
     responseReader.readObject(SearchFacetsQuery.Data.RESPONSE_FIELDS[1]) { reader ->
        ViewLayoutReader.invoke(reader) }!!)
  }
}
