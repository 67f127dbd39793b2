/*
 * Adapts TabListReader to list elements: each item of the tabLists array is read as an object and
 * handed to TabListReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object TabListItemReader : Function1<ResponseReader.ListItemReader, GlobalHomeLayoutQuery.TabList> {

  override fun invoke(reader: ResponseReader.ListItemReader): GlobalHomeLayoutQuery.TabList {
    return reader.readObject(TabListReader)
  }
}
