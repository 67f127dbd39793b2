/*
 * Builds a RetailerCollection by reading three response fields in RESPONSE_FIELDS order: a string,
 * then a String custom scalar, then another string.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.RetailerCollection

internal object RetailerCollectionObjectReader :
    Function1<ResponseReader, RetailerCollection> {
  override fun invoke(reader: ResponseReader): RetailerCollection = reader.run {
    // Each !! makes a missing or null field throw NullPointerException, so the object is never
    // built with only some of its fields.
    RetailerCollection(
        readString(RetailerCollection.RESPONSE_FIELDS[0])!!,
        readCustomType<String>(RetailerCollection.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!,
        readString(RetailerCollection.RESPONSE_FIELDS[2])!!
    )
  }
}
