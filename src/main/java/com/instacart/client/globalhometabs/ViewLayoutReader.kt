/*
 * Reads a ViewLayout's typename and a globalNav built by GlobalNavReader, asserting both non-null
 * to match their non-optional RESPONSE_FIELDS entries. DataMapper calls it for viewLayout.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : Function1<ResponseReader, GlobalHomeLayoutQuery.ViewLayout> {

  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.ViewLayout {
    return GlobalHomeLayoutQuery.ViewLayout(
        __typename = reader.readString(GlobalHomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
        globalNav = reader.readObject(GlobalHomeLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], GlobalNavReader)!!
    )
  }
}
