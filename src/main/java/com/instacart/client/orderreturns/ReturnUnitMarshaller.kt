/*
 * Serializes a ReturnUnit into a response writer, writing its six fields by RESPONSE_FIELDS index
 * and passing the two nested quantity objects to their own marshallers.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ReturnUnit

class ReturnUnitMarshaller(
  private val `unit`: ReturnUnit
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReturnUnit.RESPONSE_FIELDS[0], unit.__typename)
    // Indexes 1 and 2 are cast to CustomTypeField so the ids are written with writeCustom; a field
    // of another kind at these indexes would throw ClassCastException.
    writer.writeCustom(ReturnUnit.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, unit.id)
    writer.writeCustom(ReturnUnit.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, unit.orderItemId)
    // The enum is written as its rawValue string, and a null reason writes null.
    writer.writeString(ReturnUnit.RESPONSE_FIELDS[3], unit.returnReason?.rawValue)
    // A null quantity gives a null marshaller, so the field is written as null.
    writer.writeObject(ReturnUnit.RESPONSE_FIELDS[4], unit.expectedQuantity?.marshaller())
    writer.writeObject(ReturnUnit.RESPONSE_FIELDS[5], unit.returnedQuantity?.marshaller())
  }
}
