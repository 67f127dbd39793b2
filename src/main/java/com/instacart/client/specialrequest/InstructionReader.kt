/*
 * Reads an Instruction's two string fields by RESPONSE_FIELDS index and passes them by position to
 * its constructor; a null value in either field throws a NullPointerException.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object InstructionReader : Function1<ResponseReader, SpecialRequestLayoutQuery.Instruction> {
    public override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.Instruction =
            SpecialRequestLayoutQuery.Instruction(reader.readString(SpecialRequestLayoutQuery.Instruction.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.Instruction.RESPONSE_FIELDS[1])!!
        )
}
