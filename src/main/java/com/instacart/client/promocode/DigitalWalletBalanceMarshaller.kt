/*
 * Writes a DigitalWalletBalance to an Apollo ResponseWriter: the typename string first, then its
 * viewSection, which ViewSection1Marshaller writes.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DigitalWalletBalanceMarshaller(
    val balance: PromotionsInfoQuery.DigitalWalletBalance
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.DigitalWalletBalance.RESPONSE_FIELDS[0], balance.__typename)
        // viewSection goes to the constructor with no null check, so the nested section is always
        // written as an object.
        writer.writeObject(
            PromotionsInfoQuery.DigitalWalletBalance.RESPONSE_FIELDS[1],
            ViewSection1Marshaller(balance.viewSection)
        )
    }
}
