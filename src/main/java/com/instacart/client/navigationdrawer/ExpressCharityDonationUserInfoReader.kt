/*
 * Parses charity donation user info from a response reader. The type name is required, and the !!
 * throws a null-pointer exception if it is missing, while the frontend key is read as a nullable
 * string.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressCharityDonationUserInfo

internal object ExpressCharityDonationUserInfoReader : Function1<ResponseReader, ExpressCharityDonationUserInfo> {
  override operator fun invoke(reader: ResponseReader): ExpressCharityDonationUserInfo {
    return ExpressCharityDonationUserInfo(
        __typename = reader.readString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[0])!!,
        beamFrontendKey = reader.readString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[1])
    )
  }
}
