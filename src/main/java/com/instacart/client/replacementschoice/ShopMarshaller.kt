/*
 * Writes a shop as two string fields, type name and inventory session token, in the order
 * RESPONSE_FIELDS declares them.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.Shop

// Writes a Shop object to a response.
class ShopMarshaller(
  private val shop: Shop
): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Shop.RESPONSE_FIELDS[0], shop.__typename)
    // Index 1 must be the token field in Shop.RESPONSE_FIELDS.
    writer.writeString(Shop.RESPONSE_FIELDS[1], shop.retailerInventorySessionToken)
  }
}
