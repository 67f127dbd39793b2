/*
 * Reads a weight-quantity attribute from a required type-name string and a required nested view
 * section parsed by ViewSection2Reader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object QuantityAttributesWeightReader : Function1<ResponseReader,
        GoldilocksReplacementsQuery.QuantityAttributesWeight> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.QuantityAttributesWeight {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.QuantityAttributesWeight.RESPONSE_FIELDS
    // Either field being absent throws through !!, so a partial response fails instead of
    // producing a half-built object.
    return GoldilocksReplacementsQuery.QuantityAttributesWeight(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<GoldilocksReplacementsQuery.ViewSection2>(RESPONSE_FIELDS[1],
            ViewSection2Reader)!!)
  }
}
