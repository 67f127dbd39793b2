/*
 * Writes a list of thumbnail images item by item through ThumbnailImageMarshaller;
 * ViewSection3Marshaller passes this object to writeList.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ThumbnailImagesWriter : Function2<List<SearchQuery.ThumbnailImage?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<SearchQuery.ThumbnailImage?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, but a null element throws through the !!.
    list?.forEach { listItem ->
      listItem!!.let { listItemWriter.writeObject(ThumbnailImageMarshaller(it)) }
    }
  }
}
