/*
 * Forwards a ResponseReader to ImageModel.invoke as a function object, returning the parsed
 * ImageModel fragment unchanged.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

private object AvatarImageFragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
