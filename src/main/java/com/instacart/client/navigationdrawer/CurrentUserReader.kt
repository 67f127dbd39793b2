/*
 * Builds a current user from a response reader, taking each field from its position in
 * RESPONSE_FIELDS. Type name and view section are required, so the !! throws if either read
 * returns null, while full name may be null.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.CurrentUser
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection

internal object CurrentUserReader : Function1<ResponseReader, CurrentUser> {
  override operator fun invoke(reader: ResponseReader): CurrentUser {
    return CurrentUser(
        __typename = reader.readString(CurrentUser.RESPONSE_FIELDS[0])!!,
        fullName = reader.readString(CurrentUser.RESPONSE_FIELDS[1]),
        viewSection = reader.readObject<ViewSection>(CurrentUser.RESPONSE_FIELDS[2], CurrentUserViewSectionReader)!!
    )
  }
}
