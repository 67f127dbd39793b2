package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a ViewSection back out in the same field order Quantity.invoke reads it.
 */
class QuantityViewSectionMarshaller(
  private val section: Quantity.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = Quantity.ViewSection.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.unitString)
    writer.writeString(fields[2], section.maxedOutString)
    // These two string fields may be null and are written as null, matching their nullable
    // definitions.
    writer.writeString(fields[3], section.minReachedString)
    writer.writeString(fields[4], section.variableWeightDisclaimerString)
    writer.writeString(fields[5], section.iconUnitTypeVisibilityVariant)
    writer.writeString(fields[6], section.stepperUnitTypeVisibilityVariant)
  }
}
