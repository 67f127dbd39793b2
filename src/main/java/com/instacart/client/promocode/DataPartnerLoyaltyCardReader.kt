/*
 * Reads a partner loyalty card from its type name and a required view section built by the
 * reader-taking constructor of PromotionsInfoQuery.ViewSection.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPartnerLoyaltyCardReader : Function1<ResponseReader,
    PromotionsInfoQuery.PartnerLoyaltyCard?> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.PartnerLoyaltyCard = reader.run {
    // The !! after readObject makes an absent view section throw rather than yield a card without
    // one.
    PromotionsInfoQuery.PartnerLoyaltyCard(__typename = readString(PromotionsInfoQuery.PartnerLoyaltyCard.RESPONSE_FIELDS[0])!!,
    viewSection = readObject<PromotionsInfoQuery.ViewSection>(PromotionsInfoQuery.PartnerLoyaltyCard.RESPONSE_FIELDS[1])
    {
      reader ->
      PromotionsInfoQuery.ViewSection(reader)
    }!!)
  }
}
