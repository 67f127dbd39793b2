/*
 * Reads a DetailSection from three required strings, __typename, title and content, at
 * RESPONSE_FIELDS indices 0 to 2. A null value throws through !! rather than producing an empty
 * section.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object DetailSectionReader : Function1<ResponseReader, ItemDetailQuery.DetailSection> {
	override fun invoke(__reader: ResponseReader): ItemDetailQuery.DetailSection {
		val __typename = __reader.readString(ItemDetailQuery.DetailSection.RESPONSE_FIELDS[0])!!
		val title = __reader.readString(ItemDetailQuery.DetailSection.RESPONSE_FIELDS[1])!!
		val content = __reader.readString(ItemDetailQuery.DetailSection.RESPONSE_FIELDS[2])!!
		return ItemDetailQuery.DetailSection(__typename, title, content)
	}
}
