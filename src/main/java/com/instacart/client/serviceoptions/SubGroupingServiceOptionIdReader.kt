/*
 * Reads one sub-grouping service option id from a list item as an ID custom scalar. It returns the
 * reader's value, including null.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object SubGroupingServiceOptionIdReader : Function1<ResponseReader.ListItemReader, String?> {
  override fun invoke(reader: ResponseReader.ListItemReader): String? {
    val id = reader.readCustomType<String>(CustomType.ID)
    return id
  }
}
