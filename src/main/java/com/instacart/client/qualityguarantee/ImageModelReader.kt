/*
 * Wraps the ImageModel fragment's reader constructor in a function object that RibbonImageReader
 * passes to readFragment.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
     return ImageModel(reader)
  }
}
