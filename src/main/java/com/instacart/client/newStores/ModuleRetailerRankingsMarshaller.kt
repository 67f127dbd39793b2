/*
 * Writes a retailer ranking's typename, ID scalar and optional new-stores rank in RESPONSE_FIELDS
 * order.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.ModuleRetailerRankings.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.ModuleRetailerRankings
class ModuleRetailerRankingsMarshaller(
  val value: NewStoresQuery.ModuleRetailerRankings
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    // The id is a custom ID scalar, so the field is cast to CustomTypeField and written through
    // the custom scalar path, not as a plain string.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, it.id)
    writer.writeInt(RESPONSE_FIELDS[2], it.newStoresRank)
  }
}
