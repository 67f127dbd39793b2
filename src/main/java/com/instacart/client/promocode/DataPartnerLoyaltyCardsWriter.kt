/*
 * Writes each loyalty card in the list as an object through PartnerLoyaltyCardMarshaller, keeping
 * list order, and a null list writes no items.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataPartnerLoyaltyCardsWriter : Function2<List<PromotionsInfoQuery.PartnerLoyaltyCard>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(cards: List<PromotionsInfoQuery.PartnerLoyaltyCard>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    cards?.forEach { listItemWriter.writeObject(PartnerLoyaltyCardMarshaller(it)) }
  }
}
