/*
 * Reads a GlobalNav: the typename, then tabLists with TabListItemReader for each element, then the
 * optional hints through HintsReader.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalNavReader : Function1<ResponseReader, GlobalHomeLayoutQuery.GlobalNav> {

  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.GlobalNav {
    return GlobalHomeLayoutQuery.GlobalNav(
        __typename = reader.readString(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[0])!!,
        tabLists = reader.readList(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[1], TabListItemReader)!!.map {
          // A null list item throws a NullPointerException here, so one null tab rejects the whole
          // response; a null list already fails at the readList assertion.
          it!!
        },
        hints = reader.readObject(GlobalHomeLayoutQuery.GlobalNav.RESPONSE_FIELDS[2], HintsReader)
    )
  }
}
