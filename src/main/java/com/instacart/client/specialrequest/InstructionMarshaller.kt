/*
 * Serializes an Instruction by writing its typename into RESPONSE_FIELDS slot 0 and its
 * description string into slot 1 of the query's response layout.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class InstructionMarshaller(
  val instruction: SpecialRequestLayoutQuery.Instruction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field = SpecialRequestLayoutQuery.Instruction.RESPONSE_FIELDS[0]
    writer.writeString(field, instruction.__typename)
    val field1 = SpecialRequestLayoutQuery.Instruction.RESPONSE_FIELDS[1]
    writer.writeString(field1, instruction.descriptionString)
  }
}
