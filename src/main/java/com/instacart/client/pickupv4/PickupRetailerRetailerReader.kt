/*
 * Builds a Retailer from the four RESPONSE_FIELDS entries in index order: typename, id, name and
 * slug. Every field is required, because each !! throws NullPointerException on a null value.
 * RetailerFieldMarshaller writes the same indices back out.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object PickupRetailerRetailerReader: Function1<ResponseReader, AvailablePickupRetailerServicesQuery.Retailer> {
  public override operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.Retailer {
    return reader.run {
      val __typename = readString(AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[0])!!
      // The id is a custom scalar read as a String, so entry 1 is cast to CustomTypeField before
      // the read.
      val id = readCustomType<kotlin.String>(AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[2])!!
      val slug = readString(AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[3])!!
      AvailablePickupRetailerServicesQuery.Retailer(
        __typename = __typename,
        id = id,
        name = name,
        slug = slug
      )
    }
  }
}
