/*
 * Reads one element of the forbidden actions list as a nested object and delegates that object's
 * fields to ForbiddenActionReader.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

internal object ForbiddenActionListItemReader : Function1<ResponseReader.ListItemReader, DeliveryItemsQuery.ForbiddenAction> {
  override fun invoke(reader: ResponseReader.ListItemReader): DeliveryItemsQuery.ForbiddenAction =
      reader.readObject<DeliveryItemsQuery.ForbiddenAction>(ForbiddenActionReader)
}
