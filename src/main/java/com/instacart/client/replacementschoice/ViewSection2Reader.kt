/*
 * Passes the reader straight to ViewSection2.invoke and returns its result, giving a function
 * value for reading that type.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a ViewSection2 object from a response.
internal object ViewSection2Reader : Function1<ResponseReader, GoldilocksReplacementsQuery.ViewSection2> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.ViewSection2 {
    return GoldilocksReplacementsQuery.ViewSection2.invoke(reader)
  }
}
