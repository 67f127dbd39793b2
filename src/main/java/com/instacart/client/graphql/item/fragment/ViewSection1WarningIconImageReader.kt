/*
 * Builds an ItemData.WarningIconImage from a response. Both the __typename and the ImageModel
 * fragment, which ImageModel(it) parses from the reader, are required, so a null in either one
 * throws at its !!.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object ViewSection1WarningIconImageReader : Function1<ResponseReader, ItemData.WarningIconImage> {
    override fun invoke(responseReader: ResponseReader): ItemData.WarningIconImage {
        return ItemData.WarningIconImage(responseReader.readString(ItemData.WarningIconImage.RESPONSE_FIELDS[0])!!,
            ItemData.WarningIconImage.Fragments(responseReader.readFragment(ItemData.WarningIconImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!)
        )
    }
}
