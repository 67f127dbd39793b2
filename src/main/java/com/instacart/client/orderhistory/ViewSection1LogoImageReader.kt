/*
 * Reads a LogoImage whose content comes through the ImageModel fragment: it reads the type name,
 * parses the fragment with ImageModel, and wraps the result in LogoImage.Fragments.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.orderhistory.OrderDeliveriesQuery.LogoImage

internal object ViewSection1LogoImageReader : Function1<ResponseReader, LogoImage> {
    override fun invoke(responseReader: ResponseReader): LogoImage {
        val __typename = responseReader.readString(LogoImage.RESPONSE_FIELDS[0])!!
        // The fragment field comes from Fragments.RESPONSE_FIELDS, not LogoImage's own list, and a
        // null result fails at !!.
        val imageModel = responseReader.readFragment<ImageModel>(LogoImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                ImageModel(reader)
        }!!
        val fragments = LogoImage.Fragments(imageModel)
        return LogoImage(__typename, fragments)
    }
}
