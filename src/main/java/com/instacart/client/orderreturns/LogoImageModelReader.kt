/*
 * Reads a logo image's ImageModel fragment by handing the whole ResponseReader to ImageModel's
 * reader-taking constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel(reader)
}
