/*
 * Wraps ImageModel construction from a ResponseReader as a function object, for fragment readers
 * such as PrimaryImageReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel(reader)
    }
}
