/*
 * Forwards the reader to Header.invoke without extra logic, making header parsing available as a
 * plain Function1 value.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a Header object from a response.
internal object HeaderReader : Function1<ResponseReader, GoldilocksReplacementsQuery.Header> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.Header {
    return GoldilocksReplacementsQuery.Header.invoke(reader)
  }
}
