/*
 * Parses the third view-section variant from eight response fields: a type name, a custom scalar
 * read as String, four required strings, one optional string and a required primary image parsed
 * by PrimaryImageReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ItemViewSectionReader : Function1<ResponseReader, GoldilocksReplacementsQuery.ViewSection3>
    {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.ViewSection3 {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.ViewSection3.RESPONSE_FIELDS
    // Arguments must follow RESPONSE_FIELDS order. Every field except index 6 throws through !!
    // when absent.
    return GoldilocksReplacementsQuery.ViewSection3(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readString(RESPONSE_FIELDS[4])!!,
        reader.readString(RESPONSE_FIELDS[5])!!,
        reader.readString(RESPONSE_FIELDS[6]),
        reader.readObject<GoldilocksReplacementsQuery.PrimaryImage>(RESPONSE_FIELDS[7],
            PrimaryImageReader)!!)
  }
}
