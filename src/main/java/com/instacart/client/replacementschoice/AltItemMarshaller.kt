/*
 * Writes an Item1 back into an Apollo response. It first writes the __typename string under the
 * first response field, then the nested ReplacementItem fragment through that fragment's own
 * marshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item1

public class AltItemMarshaller(
  private val value: Item1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    // Index 0 of Item1.RESPONSE_FIELDS is the __typename field.
    writer.writeString(Item1.RESPONSE_FIELDS[0], value.__typename)
    val `replacementItem` =
        value.fragments.replacementItem
    writer.writeFragment(`replacementItem`.marshaller())
  }
}
