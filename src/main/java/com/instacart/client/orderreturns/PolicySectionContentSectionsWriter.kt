/*
 * Writes a list of content sections, each as an object through its own marshaller, in list order.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PolicySectionContentSectionsWriter :
    Function2<List<GetOrderDeliveryByIdQuery.ContentSection>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetOrderDeliveryByIdQuery.ContentSection>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
