/*
 * Writes an AsContentManagementDataQueriesProductCategories into an Apollo ResponseWriter:
 * typename, a custom-scalar id, an integer limit, and productCategoryIds as a list of integers.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesProductCategoriesMarshaller(
  val categories: StorefrontDataQuery.AsContentManagementDataQueriesProductCategories
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS
    writer.writeString(fields[0], categories.__typename)
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, categories.id)
    writer.writeInt(fields[2], categories.limit)
    // The lambda receives the list and writes each element in order. For productCategoryIds [3, 7]
    // it calls writeInt twice, with 3 then 7, and a null list writes no items.
    writer.writeList(fields[3], categories.productCategoryIds) { value, listItemWriter ->
      value?.forEach { value_ ->
        listItemWriter.writeInt(value_)
      }
    }
  }
}
