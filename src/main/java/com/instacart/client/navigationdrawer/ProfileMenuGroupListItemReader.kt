/*
 * Reads one list element as a nested ProfileMenuGroupList and hands its fields to
 * ProfileMenuGroupListReader; the result type is nullable, following readObject's return type.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileMenuGroupListItemReader : Function1<ResponseReader.ListItemReader, GetNavDrawerLayoutQuery.ProfileMenuGroupList?> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetNavDrawerLayoutQuery.ProfileMenuGroupList? {
     return reader.readObject<GetNavDrawerLayoutQuery.ProfileMenuGroupList> { reader ->
      ProfileMenuGroupListReader(reader)
    }

  }
}
