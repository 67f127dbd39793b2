/*
 * Serializes one StorefrontPlacement: writes its __typename first, then hands every fragment to
 * StorefrontPlacementFragmentsMarshaller using the same writer.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.StorefrontPlacement

class StorefrontPlacementMarshaller(
  private val storefrontPlacement: StorefrontPlacement
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 0 of RESPONSE_FIELDS is the typename field.
    writer.writeString(StorefrontPlacement.RESPONSE_FIELDS.get(0), storefrontPlacement.__typename)
    val fragments = StorefrontPlacementFragmentsMarshaller(storefrontPlacement.fragments)
    fragments.marshal(writer)
  }
}
