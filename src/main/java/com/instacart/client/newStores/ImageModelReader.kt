package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

// Reads the ImageModel fragment of a logo image
object ImageModelReader : (ResponseReader) -> ImageModel {
  /**
   * Builds the fragment directly from the reader positioned on the logo image object.
   */
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel(reader)
  }
}
