/*
 * Reads an ImageModel fragment from a ResponseReader by delegating straight to ImageModel.invoke.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object FavoritesEmptyStateImageModelReader {
    operator fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel.invoke(reader)
    }
}
