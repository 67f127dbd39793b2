/*
 * Reads one DetailImage from its required __typename string and its ImageModel fragment, which is
 * wrapped in Fragments. If either is null, the !! throws instead of yielding an image.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object DetailImageReader : Function1<ResponseReader, ItemDetailQuery.DetailImage> {
	override fun invoke(__reader: ResponseReader): ItemDetailQuery.DetailImage {
		val __typename = __reader.readString(ItemDetailQuery.DetailImage.RESPONSE_FIELDS[0])!!
		val fragments = ItemDetailQuery.DetailImage.Fragments(__reader.readFragment<ImageModel>(ItemDetailQuery.DetailImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!)
		return ItemDetailQuery.DetailImage(__typename, fragments)
	}
}
