/*
 * Reads one element of the tipOptions list by treating it as an object and passing it to
 * TipOptionReader.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object TipOptionListItemReader : Function1<ResponseReader.ListItemReader, TipsQuery.TipOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): TipsQuery.TipOption {
    return reader.readObject<TipsQuery.TipOption>(TipOptionReader)
  }
}
