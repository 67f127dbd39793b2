/*
 * Reads a LogoImage from a ResponseReader as two strings taken from RESPONSE_FIELDS positions 0
 * and 1.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery.LogoImage

internal object LogoImageReader : Function1<ResponseReader, DigitalWalletTransactionsQuery.LogoImage> {
  override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.LogoImage = with(reader) {

    // Both strings are required, and a null for either throws NullPointerException at its !!.
    LogoImage(
      // __typename
      readString(LogoImage.RESPONSE_FIELDS[0])!!,
      readString(LogoImage.RESPONSE_FIELDS[1])!!
    )
  }
}
