package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Item1 from a response; a missing __typename or productId throws NullPointerException
 * from the non-null assertions.
 */
internal object Item1Reader : Function1<ResponseReader, GoldilocksReplacementsQuery.Item1> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.Item1 {
        return GoldilocksReplacementsQuery.Item1(
            __typename = reader.readString(GoldilocksReplacementsQuery.Item1.RESPONSE_FIELDS[0])!!,
            productId = reader.readCustomType<String>(GoldilocksReplacementsQuery.Item1.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
    }
}
