/*
 * Holds no parsing logic: the given reader is handed to ReplacementsModal.invoke, and its result
 * is returned unchanged as this function's value.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a ReplacementsModal object from a response.
internal object ReplacementsModalReader : Function1<ResponseReader,
    GoldilocksReplacementsQuery.ReplacementsModal> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.ReplacementsModal {
    return GoldilocksReplacementsQuery.ReplacementsModal.invoke(reader)
  }
}
