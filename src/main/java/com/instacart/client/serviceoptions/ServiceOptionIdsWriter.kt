/*
 * Writes service option ids as list items of the CustomType.ID scalar.
 * ServiceOptionSubGroupingMarshaller uses it for serviceOptionIds.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

internal object ServiceOptionIdsWriter : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and null entries are passed to writeCustom unchanged.
        list?.forEach { value: String? ->
            listItemWriter.writeCustom(CustomType.ID, value)
        }
    }
}
