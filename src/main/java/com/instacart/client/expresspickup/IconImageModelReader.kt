/*
 * Parses an icon image's ImageModel fragment by passing the reader unchanged to ImageModel.invoke.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageModelReader : Function1<ResponseReader, ImageModel> {
  override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
