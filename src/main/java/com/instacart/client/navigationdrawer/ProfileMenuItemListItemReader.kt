/*
 * Reads one list element as a nested ProfileMenuItemList and hands its fields to
 * ProfileMenuItemListReader; the result type is nullable, following readObject's return type.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileMenuItemListItemReader : Function1<ResponseReader.ListItemReader, GetNavDrawerLayoutQuery.ProfileMenuItemList?> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetNavDrawerLayoutQuery.ProfileMenuItemList? {
     return reader.readObject<GetNavDrawerLayoutQuery.ProfileMenuItemList> { reader ->
      ProfileMenuItemListReader(reader)
    }

  }
}
