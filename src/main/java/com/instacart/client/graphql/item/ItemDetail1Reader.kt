/*
 * Reads an ItemDetail1 from its required __typename and its detailSection object.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object ItemDetail1Reader : Function1<ResponseReader, ItemDetailQuery.ItemDetail1> {
	override fun invoke(__reader: ResponseReader): ItemDetailQuery.ItemDetail1 {
		val __typename = __reader.readString(ItemDetailQuery.ItemDetail1.RESPONSE_FIELDS[0])!!
		// There is no !! here, so a null or absent detailSection is passed through as null.
		val detailSection = __reader.readObject(ItemDetailQuery.ItemDetail1.RESPONSE_FIELDS[1], ItemDetail1DetailSectionReader)
		return ItemDetailQuery.ItemDetail1(__typename, detailSection)
	}
}
