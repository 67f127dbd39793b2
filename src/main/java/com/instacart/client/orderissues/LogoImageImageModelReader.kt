/*
 * Adapts ImageModel's own invoke parser into a (ResponseReader) -> ImageModel function for reading
 * the logo image fragment.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
