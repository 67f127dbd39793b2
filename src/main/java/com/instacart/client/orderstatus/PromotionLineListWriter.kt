/*
 * Writes a list of PromotionLine values to a list item writer, so a section's promotion lines can
 * be written back out through ResponseWriter.writeList.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.PromotionLine

internal object PromotionLineListWriter : Function2<List<PromotionLine>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(
    list: List<PromotionLine>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items. Otherwise each item is written in list order as one object
    // through its own PromotionLineMarshaller.
    list?.forEach { item ->
      listItemWriter.writeObject(
        marshaller = item.let {
          PromotionLineMarshaller(it)
        }
      )
    }
  }
}
