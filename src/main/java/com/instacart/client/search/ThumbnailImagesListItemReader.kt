/*
 * Adapts ThumbnailImageReader to list reading: each list item is read as an object and decoded by
 * that reader, giving one SearchQuery.ThumbnailImage per item.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object ThumbnailImagesListItemReader : Function1<ResponseReader.ListItemReader, SearchQuery.ThumbnailImage> {
  override fun invoke(reader: ResponseReader.ListItemReader): SearchQuery.ThumbnailImage =
    reader.readObject<SearchQuery.ThumbnailImage> {
        ThumbnailImageReader.invoke(it)
    }
}
