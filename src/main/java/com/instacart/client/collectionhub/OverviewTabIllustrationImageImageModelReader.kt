/*
 * Wraps ImageModel.invoke as a plain function object, so readFragment calls can pass it as the
 * ImageModel reader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object OverviewTabIllustrationImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
