/*
 * Writes the placements query's variables to an input writer. The session token and retailer ID
 * are always written, while the cache key and collection ID are written only when their optional
 * state is defined.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

import java.io.IOException

class QueryVariablesMarshaller(
  private val query: StorefrontPlacementsQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)

    writer.writeCustom("retailerId", CustomType.ID, query.retailerId)
    val cacheKeyState = query.cacheKey
    // An undefined state is skipped, so the variable is left out of the written input entirely.
    if (cacheKeyState.defined) {
      writer.writeString("cacheKey", cacheKeyState.value)
    }

    val collectionIdState = query.collectionId
    if (collectionIdState.defined) {
      writer.writeCustom("collectionId", CustomType.ID, collectionIdState.value)
    }
  }
}
