/*
 * Exposes ImageModel.invoke as a Function1 object, usable wherever a reader function is expected.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object ImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
