/*
 * Serializes a possibly null list of delivery appeasements by writing each element as a nested
 * object through that element's own marshaller.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Objects

internal object DeliveryAppeasementsWriter : Function2<List<AppeasementQuery.DeliveryAppeasement?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<AppeasementQuery.DeliveryAppeasement?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items, but a null element inside a list makes requireNonNull throw.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(Objects.requireNonNull<AppeasementQuery.DeliveryAppeasement>(item).marshaller())
      }
    }
  }
}
