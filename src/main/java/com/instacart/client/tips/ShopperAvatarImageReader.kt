/*
 * Reads a shopper avatar image as its type name plus an ImageModel fragment built from the same
 * reader and wrapped in Fragments.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

object ShopperAvatarImageReader: (ResponseReader) -> TipsQuery.ShopperAvatarImage {
  override operator fun invoke(responseReader: ResponseReader): TipsQuery.ShopperAvatarImage {
    return with(responseReader) {
      // Both the type name and the fragment are asserted with !!, so a response lacking either
      // throws NullPointerException here.
      TipsQuery.ShopperAvatarImage(readString(TipsQuery.ShopperAvatarImage.RESPONSE_FIELDS[0])!!,
      TipsQuery.ShopperAvatarImage.Fragments(readFragment<ImageModel>(
          TipsQuery.ShopperAvatarImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
        ImageModel(reader) }!!)) }
  }
}
