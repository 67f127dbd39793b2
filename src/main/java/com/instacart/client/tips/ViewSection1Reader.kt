/*
 * Builds a ViewSection1 from a response reader by RESPONSE_FIELDS index and hands the avatar image
 * to ShopperAvatarImageReader.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ViewSection1Reader: (ResponseReader) -> TipsQuery.ViewSection1 {
  override operator fun invoke(responseReader: ResponseReader): TipsQuery.ViewSection1 {
    return with(responseReader) {
      // Every field except index 4 is asserted with !!, so a null there throws
      // NullPointerException; index 6 is read as an ICGraphQLMapWrapper and must be a
      // CustomTypeField.
      TipsQuery.ViewSection1(readString(TipsQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
      readString(TipsQuery.ViewSection1.RESPONSE_FIELDS[1])!!,
      readString(TipsQuery.ViewSection1.RESPONSE_FIELDS[2])!!,
      readObject<TipsQuery.ShopperAvatarImage>(TipsQuery.ViewSection1.RESPONSE_FIELDS[3]) { reader ->
        ShopperAvatarImageReader.invoke(reader)
      }!!, readString(TipsQuery.ViewSection1.RESPONSE_FIELDS[4]),
      readString(TipsQuery.ViewSection1.RESPONSE_FIELDS[5])!!,
      readCustomType<ICGraphQLMapWrapper>(TipsQuery.ViewSection1.RESPONSE_FIELDS[6] as
      ResponseField.CustomTypeField)!!) }
  }
}
