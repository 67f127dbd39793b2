/*
 * Reads a MainImage the same way logo images are read: first the type name, then the ImageModel
 * fragment, which is wrapped in MainImage.Fragments.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.orderhistory.OrderDeliveriesQuery.MainImage

internal object ViewSection3MainImageReader : Function1<ResponseReader, MainImage> {
    override fun invoke(responseReader: ResponseReader): MainImage {
        val __typename = responseReader.readString(MainImage.RESPONSE_FIELDS[0])!!
        // A null fragment result throws NullPointerException at !!, while an absent main image as
        // a whole is handled one level up, where mainImage may be null.
        val imageModel = responseReader.readFragment<ImageModel>(MainImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                ImageModel(reader)
        }!!
        val fragments = MainImage.Fragments(imageModel)
        return MainImage(__typename, fragments)
    }
}
