/*
 * Wraps ImageModel.invoke as a Function1 so readFragment can take it when reading a
 * ThumbnailImage1.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ThumbnailImage1ImageModelReader : Function1<ResponseReader, ImageModel> {
  override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
