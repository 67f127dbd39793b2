/*
 * Writes a ViewSection back out through a response writer, one field for each position in
 * ViewSection.RESPONSE_FIELDS. The three nested objects are delegated to their own marshallers.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewSectionMarshaller(private val section: DigitalWalletTransactionsQuery.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each value must go to the RESPONSE_FIELDS index that describes it. The strings at 0, 1,
        // 2 and 6 and the objects at 3, 4 and 5 are written in index order.
        writer.writeString(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[1], section.groupHeaderString)
        writer.writeString(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[2], section.groupIdString)
        writer.writeObject(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[3], section.logoImage.marshaller())
        writer.writeObject(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[4], section.priceStringFormatted.marshaller())
        writer.writeObject(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[5], section.subtitleStringFormatted.marshaller())
        writer.writeString(DigitalWalletTransactionsQuery.ViewSection.RESPONSE_FIELDS[6], section.titleString)
    }
}
