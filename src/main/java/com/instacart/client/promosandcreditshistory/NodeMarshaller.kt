/*
 * Writes a Node back through an Apollo ResponseWriter: first its type name as a string, then its
 * viewSection as a nested object using that section's own marshaller.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NodeMarshaller(
  val node: DigitalWalletTransactionsQuery.Node
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletTransactionsQuery.Node.RESPONSE_FIELDS[0], node.__typename)
    writer.writeObject(DigitalWalletTransactionsQuery.Node.RESPONSE_FIELDS[1], node.viewSection.marshaller())
  }
}
