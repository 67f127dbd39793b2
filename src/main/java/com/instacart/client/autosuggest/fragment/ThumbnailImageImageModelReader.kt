/*
 * Wraps the ImageModel constructor as a reader function, so ViewSectionThumbnailImageReader can
 * pass it to readFragment.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ThumbnailImageImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel(reader)
}
