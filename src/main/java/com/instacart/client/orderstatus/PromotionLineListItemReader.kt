/*
 * Reads one element of a promotion line list as a nested object and lets PromotionLineReader turn
 * it into a PromotionLine.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.PromotionLine

internal object PromotionLineListItemReader : Function1<ResponseReader.ListItemReader, PromotionLine> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionLine = reader.readObject(
      PromotionLineReader)
}
