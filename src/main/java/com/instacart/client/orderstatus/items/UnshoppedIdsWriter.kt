/*
 * Writes each unshopped item ID as an ID custom scalar list item, in list order; a null list
 * writes no items.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

object UnshoppedIdsWriter : (List<String?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(listItems: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        listItems?.forEach { it -> listItemWriter.writeCustom(CustomType.ID, it) }
    }
}
