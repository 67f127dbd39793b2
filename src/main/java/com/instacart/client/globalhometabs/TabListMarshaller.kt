/*
 * Writes one TabList as three strings in RESPONSE_FIELDS order: typename, labelString and
 * iconVariant. TabListsWriter creates one of these for each element of tabLists.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TabListMarshaller(

    private val list: GlobalHomeLayoutQuery.TabList
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[0], list.__typename)
    writer.writeString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[1], list.labelString)
    writer.writeString(GlobalHomeLayoutQuery.TabList.RESPONSE_FIELDS[2], list.iconVariant)
  }
}
