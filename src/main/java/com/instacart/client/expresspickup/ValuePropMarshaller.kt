/*
 * Writes a ValueProp as two strings, its type name and its label string, at positions 0 and 1 of
 * ValueProp.RESPONSE_FIELDS.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.ValueProp

class ValuePropMarshaller(private val `prop`: ValueProp) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ValueProp.RESPONSE_FIELDS[0], `prop`.__typename)
    writer.writeString(ValueProp.RESPONSE_FIELDS[1], `prop`.labelString)
  }

}
