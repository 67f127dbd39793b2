/*
 * Builds a CategorySurface from a GraphQL response by reading the six fields listed in
 * CategorySurface.RESPONSE_FIELDS. Nested objects go to RetailerCollectionObjectReader and
 * ViewSectionReader. The title, the retailer id list and the view section must be present; the
 * other three fields may be null.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.CategorySurface
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.RetailerCollection
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ViewSection

internal object CategorySurfaceReader : (ResponseReader) -> CategorySurface {
  override fun invoke(reader: ResponseReader): CategorySurface {
    val titleString = reader.readString(CategorySurface.RESPONSE_FIELDS[0])!!
    // A null list or a null entry throws NullPointerException; the map step turns List<String?>
    // into List<String>.
    val retailerIds = reader.readList<String>(CategorySurface.RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
    val showLoadMore = reader.readBoolean(CategorySurface.RESPONSE_FIELDS[2])
    val id = reader.readCustomType<String>(CategorySurface.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
    // The list itself may be absent, which leaves null, but every element of a present list must
    // be non-null.
    val retailerCollections =   reader.readList<RetailerCollection>(CategorySurface.RESPONSE_FIELDS[4]) { it.readObject(RetailerCollectionObjectReader) }?.map { it!! }
    val viewSection = reader.readObject<ViewSection>(CategorySurface.RESPONSE_FIELDS[5], ViewSectionReader)!!
    return CategorySurface(titleString, retailerIds, showLoadMore, id, retailerCollections, viewSection)
  }
}
