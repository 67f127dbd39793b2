/*
 * Serializes a ViewLayout by writing its __typename, then its itemDetail as a nested object whose
 * fields ItemDetail1Marshaller writes, under RESPONSE_FIELDS indices 0 and 1.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
	val layout: ItemDetailQuery.ViewLayout
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(ItemDetailQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
		writer.writeObject(ItemDetailQuery.ViewLayout.RESPONSE_FIELDS[1], ItemDetail1Marshaller(layout.itemDetail))
	}
}
