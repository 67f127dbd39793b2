/*
 * Maps the query's top-level response into Data by reading two nested objects, itemDetail and
 * viewLayout, each built from its own nested reader.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<ItemDetailQuery.Data> {
	override fun map(responseReader: ResponseReader): ItemDetailQuery.Data {
		// If either object is null, the !! throws, so a Data instance never holds a missing
		// section.
		return ItemDetailQuery.Data(
			itemDetail = responseReader.readObject(ItemDetailQuery.Data.RESPONSE_FIELDS[0]) { ItemDetailQuery.ItemDetail(it) }!!,
			viewLayout = responseReader.readObject(ItemDetailQuery.Data.RESPONSE_FIELDS[1]) { DataViewLayoutReader(it) }!!
		)
	}
}
