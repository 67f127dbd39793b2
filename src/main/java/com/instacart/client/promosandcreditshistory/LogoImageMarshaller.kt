/*
 * Writes a LogoImage into an Apollo response writer as two strings, the type name and then the
 * url, under the image's first two declared response fields.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoImageMarshaller(val image: DigitalWalletTransactionsQuery.LogoImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DigitalWalletTransactionsQuery.LogoImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeString(DigitalWalletTransactionsQuery.LogoImage.RESPONSE_FIELDS[1], image.url)
  }
}
