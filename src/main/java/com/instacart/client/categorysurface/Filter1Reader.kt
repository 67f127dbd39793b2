/*
 * Reads a Filter1 from the same three fields that Filter1Marshaller writes. All three strings are
 * required, and a null in any of them throws NullPointerException.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter1

internal object Filter1Reader : (ResponseReader) -> Filter1 {
  override fun invoke(reader: ResponseReader): Filter1 {
    val __typename = reader.readString(Filter1.RESPONSE_FIELDS[0])!!
    val idString = reader.readString(Filter1.RESPONSE_FIELDS[1])!!
    val nameString = reader.readString(Filter1.RESPONSE_FIELDS[2])!!

    return Filter1(__typename, idString, nameString)
  }
}
