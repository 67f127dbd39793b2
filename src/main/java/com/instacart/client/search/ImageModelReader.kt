/*
 * Wraps ImageModel's own reader in a function object, so it can be passed anywhere a reader lambda
 * is expected.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel.invoke(reader)
    }
}
