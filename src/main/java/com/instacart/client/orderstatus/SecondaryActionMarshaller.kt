/*
 * Serializes a DeliveryQuery.SecondaryAction into a ResponseWriter as six string fields: type
 * name, action variant, icon, label, enabled variant and tooltip.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SecondaryActionMarshaller(
  val action: DeliveryQuery.SecondaryAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must match its entry in SecondaryAction.RESPONSE_FIELDS, because the field at
    // that index supplies the name the value is written under; a swapped index puts a value under
    // the wrong key.
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[0], action.__typename)
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[1], action.actionVariant)
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[2], action.iconString)
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[3], action.labelString)
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[4], action.enabledVariant)
    writer.writeString(DeliveryQuery.SecondaryAction.RESPONSE_FIELDS[5], action.tooltipString)
  }
}
