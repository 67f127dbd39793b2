/*
 * Writes Section4 values as list items, each as a nested object through that item's own
 * marshaller. TimeWindowStringFormattedMarshaller uses it for sections.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SectionsListWriter : Function2<List<ServiceOptionsQuery.Section4>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ServiceOptionsQuery.Section4>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { value: ServiceOptionsQuery.Section4 ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
