/*
 * Writes an ExpressCharityDonation to an Apollo response writer: the type name, then the view
 * section as a nested object written by that section's marshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ExpressCharityDonationMarshaller(
  private val donation: DeliveryQuery.ExpressCharityDonation
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.ExpressCharityDonation.RESPONSE_FIELDS
    writer.writeString(fields[0], donation.__typename)
    writer.writeObject(fields[1], donation.viewSection.marshaller())
  }
}
