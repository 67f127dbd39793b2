/*
 * Turns one response object into an AvatarImage by reading its __typename and its ImageModel
 * fragment, then wrapping the fragment in AvatarImage.Fragments.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.AvatarImage

object AvatarImageReader : Function1<ResponseReader, AvatarImage?> {
  override fun invoke(reader: ResponseReader): AvatarImage {
    val __typename = reader.readString(AvatarImage.RESPONSE_FIELDS[0])!!
    // Both reads use !!, so a null type name or a null fragment throws instead of returning a
    // partial avatar.
    val imageModel =
        reader.readFragment<ImageModel>(AvatarImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
      ImageModel.invoke(
          reader = reader)
    }!!
    val fragments = AvatarImage.Fragments(imageModel)
    return AvatarImage(
      __typename = __typename,
      fragments = fragments)
  }
}
