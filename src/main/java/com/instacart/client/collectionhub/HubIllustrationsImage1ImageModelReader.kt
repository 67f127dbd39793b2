/*
 * Reads an illustration image by handing the reader straight to the shared ImageModel fragment
 * parser.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object HubIllustrationsImage1ImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
