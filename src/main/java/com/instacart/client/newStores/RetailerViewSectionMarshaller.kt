/*
 * Writes the retailer view section's typename and hands its logo to LogoImageMarshaller.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.ViewSection1.Companion.RESPONSE_FIELDS

// Writes a retailer's NewStoresQuery.ViewSection1 and its logo image
class RetailerViewSectionMarshaller(
  val value: NewStoresQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    // Because logoImage is non-null, a marshaller is always passed here, unlike the optional
    // delivery ETA in ViewSectionMarshaller.
    writer.writeObject(RESPONSE_FIELDS[1], LogoImageMarshaller(it.logoImage))
  }
}
