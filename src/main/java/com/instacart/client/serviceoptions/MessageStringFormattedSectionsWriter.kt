/*
 * Writes each Section of a list as an object item through a new SectionMarshaller, keeping list
 * order. A null list writes nothing.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MessageStringFormattedSectionsWriter : Function2<List<ServiceOptionsQuery.Section>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.Section>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(
          com.instacart.client.serviceoptions.SectionMarshaller(value)
      )
    }
  }
}
