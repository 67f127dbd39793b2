/*
 * Turns a ResponseReader into an ImageModel by passing the reader to its constructor, so
 * ViewSection1LogoImageReader can hand it to readFragment.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageFragmentReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel(reader)
    }
}
