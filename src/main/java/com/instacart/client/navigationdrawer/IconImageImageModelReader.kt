/*
 * Reads an ImageModel fragment by handing the ResponseReader straight to ImageModel.invoke, with
 * no extra mapping or checks.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
