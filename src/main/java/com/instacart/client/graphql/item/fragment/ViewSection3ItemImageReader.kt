/*
 * Builds an ItemData.ItemImage from a response. It needs both a __typename and an ImageModel
 * fragment parsed by ImageModel(it), and a null in either one throws at its !!.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object ViewSection3ItemImageReader : Function1<ResponseReader, ItemData.ItemImage> {
    override fun invoke(responseReader: ResponseReader): ItemData.ItemImage {
        return ItemData.ItemImage(responseReader.readString(ItemData.ItemImage.RESPONSE_FIELDS[0])!!,
            ItemData.ItemImage.Fragments(responseReader.readFragment(ItemData.ItemImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!)
        )
    }
}
