/*
 * Writes every field of a DeliveryQuery.ViewSection6 to a ResponseWriter by index, 0 through 17.
 * Strings go out directly, the nested delivery image, quick actions and order changes go through
 * their own marshallers, and trackingProperties is written as a custom scalar. Each index must
 * match the position of the corresponding field in RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection6Marshaller(
    private val section: DeliveryQuery.ViewSection6
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // The array is fetched once so each write below uses the same field list.
    val fields = DeliveryQuery.ViewSection6.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.addToOrderSearchV4Variant)
    // The optional nested objects use ?.let, so a null value is passed to writeObject as null
    // rather than wrapped.
    writer.writeObject(fields[2], section.deliveryImage?.let { DeliveryImageMarshaller(it)
        })
    writer.writeObject(fields[3], section.quickActions?.let { QuickActionsMarshaller(it)
        })
    writer.writeString(fields[4], section.quickActionsEnabledVariant)
    writer.writeString(fields[5], section.statusEtaString)
    writer.writeString(fields[6], section.statusString)
    writer.writeString(fields[7], section.currentShopperNameString)
    writer.writeString(fields[8], section.statusDescriptionString)
    writer.writeString(fields[9], section.paymentInstructionsString)
    writer.writeString(fields[10], section.unattendedDeliveryDisclaimerString)
    writer.writeString(fields[11], section.unattendedDeliveryInstructionString)
    writer.writeString(fields[12], section.windowFullString)
    writer.writeString(fields[13], section.windowDetailsString)
    writer.writeString(fields[14], section.itemChangesInfoString)
    writer.writeString(fields[15], section.addedItemsLimitWarningString)
    // The cast throws a ClassCastException unless fields[16] is declared as a
    // ResponseField.CustomTypeField, which writeCustom requires.
    writer.writeCustom(fields[16] as ResponseField.CustomTypeField,
        section.trackingProperties)
    // orderChanges is the last field, at index 17.
    writer.writeObject(fields[17], section.orderChanges?.let { OrderChangesMarshaller(it)
        })
  }
}
