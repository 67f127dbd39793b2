/*
 * Builds a SpecialRequest from a response reader. It reads the required __typename first, then
 * reads eight nested objects, each at its own RESPONSE_FIELDS index. Each of those objects is
 * parsed by the reader object for its type, and all the values are passed to the constructor as
 * named arguments. Only the typename is forced non-null here; whether a nested object may be
 * absent is left to the constructor's parameter types.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

object SpecialRequestReader : (ResponseReader) -> SpecialRequestLayoutQuery.SpecialRequest {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.SpecialRequest {
        // The !! makes a missing __typename throw a NullPointerException rather than produce a
        // SpecialRequest without one.
        val __typename = reader.readString(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[0])!!
        // No !! follows these readObject calls, so each nested value keeps its nullable result and
        // is passed on as it is.
        val addToCartButton = reader.readObject<SpecialRequestLayoutQuery.AddToCartButton>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[1]) { reader2 ->
            AddToCartButtonReader(reader2)
        }
        val department = reader.readObject<SpecialRequestLayoutQuery.Department>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[2]) { reader2 ->
            DepartmentReader(reader2)
        }
        val header = reader.readObject<SpecialRequestLayoutQuery.Header>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[3]) { reader2 ->
            HeaderReader(reader2)
        }
        val instruction = reader.readObject<SpecialRequestLayoutQuery.Instruction>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[4]) { reader2 ->
            InstructionReader(reader2)
        }
        val photoLabel = reader.readObject<SpecialRequestLayoutQuery.PhotoLabel>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[5]) { reader2 ->
            PhotoLabelReader(reader2)
        }
        val product = reader.readObject<SpecialRequestLayoutQuery.Product>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[6]) { reader2 ->
            ProductReader(reader2)
        }
        val quantity = reader.readObject<SpecialRequestLayoutQuery.Quantity>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[7]) { reader2 ->
            QuantityReader(reader2)
        }
        // Index 8 is the single Unit type read by UnitReader, distinct from the Unit1 items in the
        // configuration's units list.
        val unit = reader.readObject<SpecialRequestLayoutQuery.Unit>(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[8]) { reader2 ->
            UnitReader(reader2)
        }
        // Named arguments bind each value to its constructor parameter by name, so moving one of
        // the reads above cannot swap two fields.
        return SpecialRequestLayoutQuery.SpecialRequest(__typename = __typename,
        addToCartButton = addToCartButton,
        department = department,
        header = header,
        instruction = instruction,
        photoLabel = photoLabel,
        product = product,
        quantity = quantity,
        unit = unit)
    }
}
