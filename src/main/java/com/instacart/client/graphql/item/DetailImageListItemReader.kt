/*
 * Adapts DetailImageReader to list fields by reading each list element as an object and passing it
 * to that reader.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object DetailImageListItemReader : Function1<ResponseReader.ListItemReader, ItemDetailQuery.DetailImage> {
	override fun invoke(reader: ResponseReader.ListItemReader): ItemDetailQuery.DetailImage {
		return reader.readObject(DetailImageReader)
	}
}
