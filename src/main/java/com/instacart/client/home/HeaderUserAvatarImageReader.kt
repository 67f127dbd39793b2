/*
 * Reads a UserAvatarImage from three string fields at indices 0 to 2, each asserted with !!, so
 * any missing one throws instead of returning an image.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.UserAvatarImage

internal object HeaderUserAvatarImageReader : (ResponseReader) -> UserAvatarImage {
  override fun invoke(reader: ResponseReader): UserAvatarImage {
    return UserAvatarImage(
            reader.readString(UserAvatarImage.RESPONSE_FIELDS[0])!!,
            reader.readString(UserAvatarImage.RESPONSE_FIELDS[1])!!,
            reader.readString(UserAvatarImage.RESPONSE_FIELDS[2])!!)
  }
}
