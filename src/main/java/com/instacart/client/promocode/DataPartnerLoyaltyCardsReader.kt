/*
 * Adapts list reading to single cards: each list item is read as an object, and its nested reader
 * is passed to DataPartnerLoyaltyCardReader.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPartnerLoyaltyCardsReader :
    Function1<ResponseReader.ListItemReader, PromotionsInfoQuery.PartnerLoyaltyCard> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionsInfoQuery.PartnerLoyaltyCard
      = reader.run {
    readObject<PromotionsInfoQuery.PartnerLoyaltyCard> { reader ->
      DataPartnerLoyaltyCardReader.invoke(reader)
    }
  }
}
