/*
 * Writes an ExpressCharityDonationUserInfo to an Apollo response writer as two strings. The type
 * name goes under the first RESPONSE_FIELDS entry and beamFrontendKey under the second.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ExpressCharityDonationUserInfoMarshaller(
  private val info: DeliveryQuery.ExpressCharityDonationUserInfo
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.ExpressCharityDonationUserInfo.RESPONSE_FIELDS
    writer.writeString(fields[0], info.__typename)
    writer.writeString(fields[1], info.beamFrontendKey)
  }
}
