/*
 * Reads one element of a response list as an object and passes it to AvailablePromotionReader, so
 * list parsing reuses the single-promotion reader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader

object AvailablePromotionListItemReader : Function1<ResponseReader.ListItemReader, AvailablePromotionsServiceQuery.AvailablePromotion> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): AvailablePromotionsServiceQuery.AvailablePromotion  = reader.readObject { reader ->
        AvailablePromotionReader.invoke(reader)
      }
}
