/*
 * Parses an item image's ImageModel fragment by passing the reader unchanged to ImageModel.invoke.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ItemImageImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
