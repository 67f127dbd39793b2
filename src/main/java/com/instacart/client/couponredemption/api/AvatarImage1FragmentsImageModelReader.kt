/*
 * Reads the ImageModel fragment from a ResponseReader by forwarding to ImageModel.invoke, wrapped
 * as a function object.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

private object AvatarImage1FragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
