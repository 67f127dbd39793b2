/*
 * Reads the three required strings of one TabList by their RESPONSE_FIELDS position, and any null
 * value throws a NullPointerException. TabListItemReader calls it for each element of the tabLists
 * array.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object TabListReader : Function1<ResponseReader, GlobalHomeLayoutQuery.TabList> {

  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.TabList {
    return GlobalHomeLayoutQuery.TabList(
        __typename = reader.readString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[0])!!,
        labelString = reader.readString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[1])!!,
        iconVariant = reader.readString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[2])!!
    )
  }
}
