/*
 * Exposes ImageModel's own parser as a function value for places that take a reader function.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object CertifiedImageImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
