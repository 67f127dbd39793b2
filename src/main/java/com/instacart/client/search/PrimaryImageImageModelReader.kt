/*
 * Wraps ImageModel's ResponseReader constructor as a function object, so the primary image
 * fragment can be passed wherever a reader is expected.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object PrimaryImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel(reader)
  }
}
