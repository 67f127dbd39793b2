/*
 * Adapts the below-fold object reader for list reading, so each list element is parsed by
 * BelowFoldReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object BelowFoldListItemReader : Function1<ResponseReader.ListItemReader, GoldilocksReplacementsQuery.BelowFold> {
  override fun invoke(reader: ResponseReader.ListItemReader): GoldilocksReplacementsQuery.BelowFold {
    return reader.readObject(BelowFoldReader)
  }
}
