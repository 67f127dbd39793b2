/*
 * Exposes ImageModel's own parsing as a Function1, so it can be passed to any API that expects a
 * reader function.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import kotlin.jvm.functions.Function1

internal object ImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel {
    return ImageModel.invoke(reader)
  }
}
