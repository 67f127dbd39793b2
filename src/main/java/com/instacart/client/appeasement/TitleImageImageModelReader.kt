/*
 * Adapts ImageModel's own parsing to a reader function by handing the response reader straight to
 * ImageModel.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object TitleImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
