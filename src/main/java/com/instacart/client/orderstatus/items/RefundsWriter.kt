/*
 * Writes each refund as a nested object through the refund's own marshaller, keeping list order; a
 * null list writes no items.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Refund

object RefundsWriter : (List<Refund>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(listItems: List<Refund>?, listItemWriter: ResponseWriter.ListItemWriter) {
        listItems?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
    }
}
