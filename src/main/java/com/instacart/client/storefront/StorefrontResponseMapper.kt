/*
 * Reads a Storefront from a response: its type name, an optional tracking object, and a required
 * tracking-properties map read as a custom scalar into ICGraphQLMapWrapper.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object StorefrontResponseMapper : (ResponseReader) -> StorefrontPlacementsQuery.Storefront {
  override fun invoke(reader: ResponseReader): StorefrontPlacementsQuery.Storefront {
    val field0 = reader.readString(StorefrontPlacementsQuery.Storefront.RESPONSE_FIELDS[0])!!
    // Tracking may be absent and stays null, but trackingProperties below is required and
    // throws if missing.
    val field1 = reader.readObject(StorefrontPlacementsQuery.Storefront.RESPONSE_FIELDS[1], TrackingReader)
    // The cast assumes this entry of RESPONSE_FIELDS is a CustomTypeField; any other field type
    // throws ClassCastException before anything is read.
    val field2 = reader.readCustomType<ICGraphQLMapWrapper>(StorefrontPlacementsQuery.Storefront.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    return StorefrontPlacementsQuery.Storefront(
        __typename = field0,
        tracking = field1,
        trackingProperties = field2,
    )
  }
}
