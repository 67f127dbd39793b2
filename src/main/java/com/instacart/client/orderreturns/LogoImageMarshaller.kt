/*
 * Writes a LogoImage: only the typename is written as a field, and everything else comes from the
 * ImageModel fragment's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoImageMarshaller(
  private val `value`: GetOrderDeliveryByIdQuery.LogoImage,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.LogoImage.RESPONSE_FIELDS[0], value.__typename)
    val fragments: GetOrderDeliveryByIdQuery.LogoImage.Fragments = value.fragments
    // writeFragment lets the fragment write its fields into this same object.
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}
