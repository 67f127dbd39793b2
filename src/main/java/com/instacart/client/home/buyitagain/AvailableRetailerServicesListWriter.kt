/*
 * Writes each service of a list as a nested object through that service's own marshaller, in the
 * order given. A null list writes no items.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailableRetailerServicesListWriter :
    (List<AvailableRetailerServicesQuery.AvailableRetailerService>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        items: List<AvailableRetailerServicesQuery.AvailableRetailerService>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        items?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
