/*
 * Writes a CategoryForwardModule as its typename, a list of category lists, and
 * navigateToHubVariant.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.CategoryForwardModule

class CategoryForwardModuleMarshaller(
    private val categoryForwardModule: CategoryForwardModule,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = CategoryForwardModule.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], categoryForwardModule.__typename)
    // value?.forEach writes no elements when the list is null. Each item is written as an object
    // element through its own marshaller().
    writer.writeList(RESPONSE_FIELDS[1], categoryForwardModule.categoryForwardCategoryLists, { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } })
    writer.writeString(RESPONSE_FIELDS[2], categoryForwardModule.navigateToHubVariant)
  }
}
