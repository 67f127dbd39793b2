/*
 * Writes a Storefront as its typename, an optional tracking object, and the trackingProperties
 * value of a custom scalar type.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.Storefront

class StorefrontMarshaller(
  val storefront: Storefront
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Storefront.RESPONSE_FIELDS[0], storefront.__typename)
    // A null tracking value gives writeObject a null marshaller instead of a TrackingMarshaller.
    writer.writeObject(Storefront.RESPONSE_FIELDS[1], storefront.tracking?.let { TrackingMarshaller(it) })
    // The cast is needed because writeCustom takes a CustomTypeField, and it throws
    // ClassCastException if field 2 is declared as any other kind.
    writer.writeCustom(Storefront.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, storefront.trackingProperties)
  }
}
