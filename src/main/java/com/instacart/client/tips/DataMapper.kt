/*
 * Builds the query's top-level data from a response reader, handing the nested view layout and
 * order feedback objects to their own reader objects.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper: ResponseFieldMapper<TipsQuery.Data> {
  /**
   * The view layout is asserted with !!, so a null one throws NullPointerException; order feedback
   * may stay null.
   */
  override fun map(responseReader: ResponseReader): TipsQuery.Data = TipsQuery.Data(
      responseReader.readObject<TipsQuery.ViewLayout>(TipsQuery.Data.RESPONSE_FIELDS[0]) { reader ->
      ViewLayoutReader.invoke(reader)
  }!!, responseReader.readObject<TipsQuery.OrderFeedback>(TipsQuery.Data.RESPONSE_FIELDS[1]) { reader
      ->
      OrderFeedbackReader.invoke(reader)
  })
}
