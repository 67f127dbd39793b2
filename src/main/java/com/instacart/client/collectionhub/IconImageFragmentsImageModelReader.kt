/*
 * Adapts ImageModel.invoke to the Function1 shape that readFragment takes.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageFragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
