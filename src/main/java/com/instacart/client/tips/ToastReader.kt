/*
 * Reads a Toast and requires both its typename and the success message string, so a null in either
 * throws from the !! assertion.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object ToastReader : Function1<ResponseReader, TipsQuery.Toast> {
  override fun invoke(reader: ResponseReader): TipsQuery.Toast {
    return TipsQuery.Toast(
      __typename = reader.readString(TipsQuery.Toast.RESPONSE_FIELDS[0])!!,
      successToastString = reader.readString(TipsQuery.Toast.RESPONSE_FIELDS[1])!!
    )
  }
}
