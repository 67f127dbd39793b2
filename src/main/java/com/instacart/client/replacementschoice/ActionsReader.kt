/*
 * Delegates parsing entirely to Actions.invoke, so it can be passed wherever a (ResponseReader) ->
 * Actions function value is expected.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

// Reads an Actions object from a response.
internal object ActionsReader : Function1<ResponseReader, GoldilocksReplacementsQuery.Actions> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.Actions {
    return GoldilocksReplacementsQuery.Actions.invoke(reader)
  }
}
