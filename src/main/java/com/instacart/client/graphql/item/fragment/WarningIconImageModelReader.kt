/*
 * Function object that reads an ImageModel fragment by delegating to ImageModel's companion
 * invoke, for places that expect a reader function.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object WarningIconImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
