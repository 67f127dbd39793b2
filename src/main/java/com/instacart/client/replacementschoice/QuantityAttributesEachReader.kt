/*
 * Reads an each-quantity attribute from a required type-name string and a required nested view
 * section, which is parsed by the ViewSection1::invoke reference.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object QuantityAttributesEachReader : Function1<ResponseReader,
        GoldilocksReplacementsQuery.QuantityAttributesEach> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.QuantityAttributesEach {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.QuantityAttributesEach.RESPONSE_FIELDS
    // A null type name or a null nested object throws through !!, so both fields are mandatory.
    return GoldilocksReplacementsQuery.QuantityAttributesEach(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<GoldilocksReplacementsQuery.ViewSection1>(RESPONSE_FIELDS[1],
            GoldilocksReplacementsQuery.ViewSection1::invoke)!!)
  }
}
