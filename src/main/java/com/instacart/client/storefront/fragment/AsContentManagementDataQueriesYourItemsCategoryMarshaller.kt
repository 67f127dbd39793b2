/*
 * Writes an AsContentManagementDataQueriesYourItemsCategory into an Apollo ResponseWriter as
 * typename, a custom-scalar id and pageSource, at RESPONSE_FIELDS indexes 0 to 2.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsContentManagementDataQueriesYourItemsCategoryMarshaller(
  val category: StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS
    writer.writeString(fields[0], category.__typename)
    // writeCustom needs a CustomTypeField, so the cast throws ClassCastException if index 1 holds
    // another kind of field.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, category.id)
    writer.writeString(fields[2], category.pageSource)
  }
}
