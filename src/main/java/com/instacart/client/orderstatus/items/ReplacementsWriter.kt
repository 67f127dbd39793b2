/*
 * Writes each replacement as a nested object through the element's marshaller, keeping list order;
 * a null list writes no items at all.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Replacement

object ReplacementsWriter : (List<Replacement>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(listItems: List<Replacement>?, listItemWriter: ResponseWriter.ListItemWriter) {
        listItems?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
    }
}
