/*
 * Serializes a store attribute list for ResponseWriter.writeList, writing each element in order as
 * an object through StoreAttributeMarshaller.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.StoreAttribute

object StoreAttributesListWriter : Function2<List<StoreAttribute>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(listItems: List<StoreAttribute>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        if (listItems != null) {
            for (listItem in listItems) {
                listItemWriter.writeObject(StoreAttributeMarshaller(listItem))
            }
        }
    }
}
