/*
 * Writes each section of a list as an object through SectionMarshaller, in list order. A null list
 * writes no items.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.Section

internal object TitleStringFormattedSectionsWriter : Function2<List<Section>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<Section>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (it in list) {
        listItemWriter.writeObject(SectionMarshaller(it))
      }
    }
  }
}
