/*
 * Parses a header image's ImageModel fragment by passing the reader straight to ImageModel.invoke.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object HeaderImageModelReader : Function1<ResponseReader, ImageModel> {
  override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
