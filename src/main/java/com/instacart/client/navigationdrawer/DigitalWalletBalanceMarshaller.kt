/*
 * Writes a digital wallet balance back to a response writer. The type name is written by its field
 * position, then the nested view section writes itself as a child object through its own
 * marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.DigitalWalletBalance

class DigitalWalletBalanceMarshaller(
    private val balance: DigitalWalletBalance
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletBalance.RESPONSE_FIELDS[0], balance.__typename)
    writer.writeObject(DigitalWalletBalance.RESPONSE_FIELDS[1], balance.viewSection.marshaller())
  }
}
