/*
 * Decodes an ErrorStateImage from an Apollo response. It reads the type name, hands the embedded
 * image fragment to ImageModelReader, and wraps the result in a Fragments holder.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ErrorStateImageReader : Function1<ResponseReader, ServiceOptionsQuery.ErrorStateImage> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.ErrorStateImage {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.ErrorStateImage.RESPONSE_FIELDS[0])!!
      val fragments = ServiceOptionsQuery.ErrorStateImage.Fragments(
        imageModel = readFragment<ImageModel>(ServiceOptionsQuery.ErrorStateImage.Fragments.RESPONSE_FIELDS[0]) {
              ImageModelReader(it)
            }!!
      )
      return ServiceOptionsQuery.ErrorStateImage(
        __typename = __typename,
        fragments = fragments
      )
    }
  }
}
