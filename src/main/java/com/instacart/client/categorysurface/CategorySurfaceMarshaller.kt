/*
 * Serializes a CategorySurface through a ResponseWriter, writing one value for each
 * RESPONSE_FIELDS slot from 0 to 5. List fields hand each element to RetailerIdsWriter or
 * RetailerCollectionsWriter, and the nested view section writes itself through its own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.CategorySurface

class CategorySurfaceMarshaller(
  private val surface: CategorySurface
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CategorySurface.RESPONSE_FIELDS[0], surface.__typename)
    // RetailerIdsWriter writes each element as an ID custom scalar; if the list is null, it writes
    // no elements.
    writer.writeList(CategorySurface.RESPONSE_FIELDS[1], surface.retailerIds,
        RetailerIdsWriter)
    writer.writeBoolean(CategorySurface.RESPONSE_FIELDS[2], surface.hideCollections)
    // Slot 3 is cast to CustomTypeField because writeCustom takes that type to choose the scalar
    // adapter, so any other field kind there throws ClassCastException.
    writer.writeCustom(CategorySurface.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
        surface.bannerId)
    writer.writeList(CategorySurface.RESPONSE_FIELDS[4], surface.retailerCollections,
        RetailerCollectionsWriter)
    // The nested object supplies the marshaller that writes its own fields.
    writer.writeObject(CategorySurface.RESPONSE_FIELDS[5], surface.viewSection.marshaller())
  }
}
