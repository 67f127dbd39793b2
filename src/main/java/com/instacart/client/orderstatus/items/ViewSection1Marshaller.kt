/*
 * Writes a ViewSection1 out field by field, in RESPONSE_FIELDS order: the typename, then four
 * display strings (current shopper name, status description, item changes info and added-items
 * limit warning), then tracking properties as a custom scalar.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(val section: DeliveryItemsQuery.ViewSection1) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[1], section.currentShopperNameString)
    writer.writeString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[2], section.statusDescriptionString)
    writer.writeString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[3], section.itemChangesInfoString)
    writer.writeString(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[4], section.addedItemsLimitWarningString)
    // The cast is needed because writeCustom takes a CustomTypeField; it throws if
    // RESPONSE_FIELDS[5] is declared as any other field kind.
    writer.writeCustom(DeliveryItemsQuery.ViewSection1.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, section.trackingProperties)
  }
}
