/*
 * Adapts ImageModel's own invoke to the reader-function shape that readFragment expects, and adds
 * no logic of its own.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
