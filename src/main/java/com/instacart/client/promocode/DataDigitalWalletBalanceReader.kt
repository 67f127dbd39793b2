/*
 * Reads a digital wallet balance as its type name and a required nested view section, which
 * DigitalWalletBalanceViewSectionReader parses.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataDigitalWalletBalanceReader : Function1<ResponseReader,
    PromotionsInfoQuery.DigitalWalletBalance?> {
  /**
   * The interface allows a null result, but this override always returns an object, and a missing
   * type name or view section throws through !! instead.
   */
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.DigitalWalletBalance = reader.run {
    PromotionsInfoQuery.DigitalWalletBalance(__typename = readString(PromotionsInfoQuery.DigitalWalletBalance.RESPONSE_FIELDS[0])!!,
    viewSection = readObject<PromotionsInfoQuery.ViewSection1>(PromotionsInfoQuery.DigitalWalletBalance.RESPONSE_FIELDS[1])
    {
      reader ->
      DigitalWalletBalanceViewSectionReader.invoke(reader)
    }!!)
  }
}
