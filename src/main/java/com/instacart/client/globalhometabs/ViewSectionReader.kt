/*
 * Reads the two required strings of a ViewSection by their RESPONSE_FIELDS position and throws a
 * NullPointerException if either one is null. CurrentUserReader uses it for the viewSection field.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : Function1<ResponseReader, GlobalHomeLayoutQuery.ViewSection> {

  override fun invoke(reader: ResponseReader): GlobalHomeLayoutQuery.ViewSection {
    return GlobalHomeLayoutQuery.ViewSection(
        __typename = reader.readString(GlobalHomeLayoutQuery.ViewSection.RESPONSE_FIELDS[0])!!,
        newUserLaunchStorefrontVariant = reader.readString(GlobalHomeLayoutQuery.ViewSection.RESPONSE_FIELDS[1])!!
    )
  }
}
