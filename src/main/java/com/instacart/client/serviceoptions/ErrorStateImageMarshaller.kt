/*
 * Serializes an error-state image by writing its type name, then writing the image's fields
 * through the shared image model fragment's marshaller instead of as a separately named field.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ErrorStateImageMarshaller(
  private val ImageModelMarshaller: ServiceOptionsQuery.ErrorStateImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ServiceOptionsQuery.ErrorStateImage.RESPONSE_FIELDS[0], ImageModelMarshaller.__typename)
    writer.writeFragment(ImageModelMarshaller.fragments.imageModel.marshaller())
  }
}
