/*
 * Lets list fields of DetailSection elements reuse DetailSectionReader by reading each element as
 * a nested object.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object DetailSectionListItemReader : Function1<ResponseReader.ListItemReader, ItemDetailQuery.DetailSection> {
	override fun invoke(reader: ResponseReader.ListItemReader): ItemDetailQuery.DetailSection {
		return reader.readObject(DetailSectionReader)
	}
}
