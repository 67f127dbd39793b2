/*
 * Reads a below-fold entry from a required string at field 0 and a required custom scalar at field
 * 1, returned as a Kotlin String.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object BelowFoldReader : Function1<ResponseReader, GoldilocksReplacementsQuery.BelowFold> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.BelowFold {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.BelowFold.RESPONSE_FIELDS
    // Field 1 must be declared as a CustomTypeField or the cast throws. Either value being absent
    // throws through !!.
    return GoldilocksReplacementsQuery.BelowFold(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
  }
}
