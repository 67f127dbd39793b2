/*
 * Wraps ImageModel.invoke as a Function1 for ViewSectionThumbnailImageReader's readFragment call.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ThumbnailImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
