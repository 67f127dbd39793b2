/*
 * Writes a SpecialRequest to a response writer: the __typename string goes at RESPONSE_FIELDS[0],
 * then eight nested objects go at indexes 1 to 8. Each nested object is wrapped in the marshaller
 * for its own type, which writes that object's fields in turn. The nested output therefore depends
 * on per-type marshallers such as ProductMarshaller and QuantityMarshaller.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class SpecialRequestMarshaller(
    public val request: SpecialRequestLayoutQuery.SpecialRequest
) : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[0], request.__typename)
        // Every nested property is optional: ?.let builds a marshaller only when the value is
        // present, and otherwise writeObject receives null, so a request with only a header writes
        // null for the other seven fields.
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[1], request.addToCartButton?.let { addToCartButton ->
            AddToCartButtonMarshaller(addToCartButton)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[2], request.department?.let { department ->
            DepartmentMarshaller(department)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[3], request.header?.let { header ->
            HeaderMarshaller(header)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[4], request.instruction?.let { instruction ->
            InstructionMarshaller(instruction)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[5], request.photoLabel?.let { photoLabel ->
            PhotoLabelMarshaller(photoLabel)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[6], request.product?.let { product ->
            ProductMarshaller(product)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[7], request.quantity?.let { quantity ->
            QuantityMarshaller(quantity)
        })
        writer.writeObject(SpecialRequestLayoutQuery.SpecialRequest.RESPONSE_FIELDS[8], request.unit?.let { unit ->
            UnitMarshaller(unit)
        })
    }
}
