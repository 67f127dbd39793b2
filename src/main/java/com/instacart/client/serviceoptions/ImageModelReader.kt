/*
 * Wraps the ImageModel constructor that takes a response reader so it can serve as a reader
 * function.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel(reader)
  }
}
