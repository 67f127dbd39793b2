/*
 * Parses an illustration image through the shared ImageModel fragment reader, and reads no fields
 * of its own.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object HubIllustrationsImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
