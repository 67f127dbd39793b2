/*
 * Writes the two string fields of an Availability.ViewSection using ViewSection.RESPONSE_FIELDS.
 * AvailabilityMarshaller creates one of these when it writes the viewSection object.
 */
package com.instacart.client.recipedetails.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.recipedetails.fragment.Availability.ViewSection

class AvailabilityViewSectionMarshaller(private val viewSection: ViewSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], viewSection.missingIngredientsString)
  }
}
