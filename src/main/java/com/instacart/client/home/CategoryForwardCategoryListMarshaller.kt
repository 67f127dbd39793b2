/*
 * Serializes a CategoryForwardCategoryList into a ResponseWriter. It writes two strings at
 * RESPONSE_FIELDS indexes 0 and 1, then four nullable nested objects at indexes 2 to 5, each
 * through its own marshaller().
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.CategoryForwardCategoryList

class CategoryForwardCategoryListMarshaller(
    private val categoryForwardCategoryList: CategoryForwardCategoryList,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = CategoryForwardCategoryList.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], categoryForwardCategoryList.__typename)
    writer.writeString(RESPONSE_FIELDS[1], categoryForwardCategoryList.categoryString)
    writer.writeObject(RESPONSE_FIELDS[2], categoryForwardCategoryList.deliveryValueProp?.marshaller())
    // The tracking events go in the order load, view, click. This differs from CategoryFilterList
    // and matches the order in which CategoryForwardCategoryListsReader reads indexes 3 to 5.
    writer.writeObject(RESPONSE_FIELDS[3], categoryForwardCategoryList.loadTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], categoryForwardCategoryList.viewTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], categoryForwardCategoryList.clickTrackingEvent?.marshaller())
  }
}
