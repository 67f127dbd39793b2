/*
 * Adapts the above-fold object reader for list reading, so each list element is parsed by
 * AboveFoldReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object AboveFoldListItemReader : Function1<ResponseReader.ListItemReader, GoldilocksReplacementsQuery.AboveFold> {
  override fun invoke(reader: ResponseReader.ListItemReader): GoldilocksReplacementsQuery.AboveFold {
    return reader.readObject(AboveFoldReader)
  }
}
