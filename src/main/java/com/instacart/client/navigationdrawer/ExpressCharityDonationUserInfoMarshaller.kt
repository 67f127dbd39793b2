/*
 * Writes the charity donation user info back to a response writer as two string fields. The type
 * name comes first and the frontend key second, each placed under its field in RESPONSE_FIELDS.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressCharityDonationUserInfo

class ExpressCharityDonationUserInfoMarshaller(
    private val info: ExpressCharityDonationUserInfo
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[0], info.__typename)
    writer.writeString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[1], info.beamFrontendKey)
  }
}
