/*
 * Writes an Availability back out one field at a time, using the indexes of
 * Availability.RESPONSE_FIELDS in the same order that invoke reads them. It hands the nested
 * viewSection to an AvailabilityViewSectionMarshaller.
 */
package com.instacart.client.recipedetails.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailabilityMarshaller(private val availability: Availability) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Availability.RESPONSE_FIELDS[0], availability.__typename)
    // The cast holds because entry 1 is built with forCustomType.
    writer.writeCustom(Availability.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, availability.retailerId)
    writer.writeBoolean(Availability.RESPONSE_FIELDS[2], availability.recipeAvailable)
    writer.writeInt(Availability.RESPONSE_FIELDS[3], availability.countMissingIngredients)
    // sortPosition may be null here, and its entry is the only one in the list marked optional.
    writer.writeInt(Availability.RESPONSE_FIELDS[4], availability.sortPosition)
    writer.writeObject(Availability.RESPONSE_FIELDS[5], AvailabilityViewSectionMarshaller(availability.viewSection))
  }
}
