/*
 * Writes a GlobalNav in RESPONSE_FIELDS order: the typename first, then tabLists through
 * TabListsWriter, then hints through HintsMarshaller.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GlobalNavMarshaller(

    private val nav: GlobalHomeLayoutQuery.GlobalNav
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[0], nav.__typename)
    writer.writeList(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[1], nav.tabLists, TabListsWriter)
    // A null hints is passed to writeObject as null instead of being skipped, so the field stays
    // in the write sequence.
    writer.writeObject(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[2], if (nav.hints == null) null else {
      HintsMarshaller(nav.hints)
    })
  }
}
