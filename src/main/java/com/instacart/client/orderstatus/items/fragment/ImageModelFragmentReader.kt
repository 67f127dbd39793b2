/*
 * Wraps ImageModel's own reader in a Function1, so it can be passed wherever a reading lambda is
 * expected.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelFragmentReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
