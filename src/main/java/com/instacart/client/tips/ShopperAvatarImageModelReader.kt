/*
 * Passes straight through to ImageModel.invoke and exposes it as a Function1 object so it can be
 * used where a reader function is needed.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object ShopperAvatarImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
