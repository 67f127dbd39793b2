/*
 * Parses a SearchQuery.ViewSection3 from two required strings and a required list of thumbnail
 * images.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object RefinementViewSectionReader : (ResponseReader) -> SearchQuery.ViewSection3 {
     /**
      * map { it!! } turns the nullable item list into a non-null list and throws if
      * ThumbnailImagesListItemReader yields null for any entry.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.ViewSection3  = 
        SearchQuery.ViewSection3(
            reader.readString(SearchQuery.ViewSection3.RESPONSE_FIELDS[0])!!, 
            reader.readString(SearchQuery.ViewSection3.RESPONSE_FIELDS[1])!!, 
            reader.readList(SearchQuery.ViewSection3.RESPONSE_FIELDS[2], ThumbnailImagesListItemReader)!!.map { it!! }
        )
     
}
