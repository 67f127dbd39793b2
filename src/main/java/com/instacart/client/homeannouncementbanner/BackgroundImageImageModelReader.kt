/*
 * Reads an ImageModel fragment for a background image by handing the reader straight to
 * ImageModel's own invoke.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object BackgroundImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader) = ImageModel.invoke(reader)
}
