/*
 * Serializes a PageInfo to a ResponseWriter by writing the type name, the end cursor and the
 * has-next-page flag at RESPONSE_FIELDS indexes 0, 1 and 2.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PageInfoMarshaller(
  val info: DigitalWalletTransactionsQuery.PageInfo
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each value must stay paired with the RESPONSE_FIELDS entry at the matching index.
    writer.writeString(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[0], info.__typename)
    writer.writeString(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[1], info.endCursor)
    writer.writeBoolean(DigitalWalletTransactionsQuery.PageInfo.RESPONSE_FIELDS[2], info.hasNextPage)
  }
}
