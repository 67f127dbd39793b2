/*
 * Reads a user's view section. The first two string fields are required and throw a null-pointer
 * exception when missing, while the avatar image is optional, is parsed by AvatarImageReader when
 * present and otherwise stays null.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.AvatarImage
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection

internal object CurrentUserViewSectionReader : Function1<ResponseReader, ViewSection> {
  override operator fun invoke(reader: ResponseReader): ViewSection {
    return ViewSection(
        reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
        reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
        reader.readObject<AvatarImage>(ViewSection.RESPONSE_FIELDS[2]) { AvatarImageReader(it) }
    )
  }
}
