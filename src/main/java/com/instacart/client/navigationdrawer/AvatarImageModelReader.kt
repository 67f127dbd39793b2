/*
 * Adapter that builds an ImageModel fragment by passing the ResponseReader straight to
 * ImageModel's constructor, in the shape readFragment expects.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object AvatarImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel(reader)
  }
}
