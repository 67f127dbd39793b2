/*
 * Builds a CurrentUser from a ResponseReader by reading the typename and handing viewSection to
 * ViewSectionReader. If either field comes back null, the !! assertion throws a
 * NullPointerException.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentUserReader : Function1<ResponseReader, GlobalHomeLayoutQuery.CurrentUser> {

  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.CurrentUser {
    return GlobalHomeLayoutQuery.CurrentUser(
        __typename = reader.readString(GlobalHomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[0])!!,
        viewSection = reader.readObject(GlobalHomeLayoutQuery.CurrentUser.RESPONSE_FIELDS[1], ViewSectionReader)!!
    )
  }
}
