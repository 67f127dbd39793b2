/*
 * Builds an ImageModel fragment by handing the plain reader straight to the ImageModel
 * constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object PrimaryImageImageModelReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel(
            reader = reader
        )
    }
}
