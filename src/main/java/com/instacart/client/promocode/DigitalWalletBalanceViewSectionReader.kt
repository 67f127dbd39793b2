/*
 * Reads the view section of a digital wallet balance: type name, balance string and an optional
 * promo page card built from its nested reader.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object DigitalWalletBalanceViewSectionReader :
    Function1<ResponseReader, PromotionsInfoQuery.ViewSection1> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.ViewSection1 = reader.run {
    // Type name and balance are required through !!, but promoPageCard has no !!, so a missing
    // card leaves it null without failing the whole section.
    PromotionsInfoQuery.ViewSection1(__typename = readString(PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
    balanceString = readString(PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[1])!!,
    promoPageCard = readObject<PromotionsInfoQuery.PromoPageCard>(PromotionsInfoQuery.ViewSection1.RESPONSE_FIELDS[2])
    {
      reader ->
      PromotionsInfoQuery.PromoPageCard(reader)
    })
  }
}
