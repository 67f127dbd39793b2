/*
 * Writes a list of promotions into a response list by asking each promotion for its own marshaller
 * and writing it as one object entry.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseWriter

object AvailablePromotionListWriter : Function2<List<AvailablePromotionsServiceQuery.AvailablePromotion>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(value: List<AvailablePromotionsServiceQuery.AvailablePromotion>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (value != null) {
      for (_item in value) {
        listItemWriter.writeObject(_item.marshaller())
      }
    }
  }
}
