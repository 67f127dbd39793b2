/*
 * Parses a redeemed banner from six string fields, read in index order 0 to 5 and passed
 * positionally to the constructor.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedeemedBannerReader : Function1<ResponseReader, AppeasementQuery.RedeemedBanner> {
  override fun invoke(reader: ResponseReader): AppeasementQuery.RedeemedBanner {
    val companionField = AppeasementQuery.RedeemedBanner.Companion
    val companionReadString = reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[0])!!
    val companionReadString1 = reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[1])!!
    // Field 2 is the only string read without !!, so it alone may be null; a missing value at any
    // other index throws.
    val companionReadString2 = reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[2])
    val companionReadString3 = reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[3])!!
    val companionReadString4 = reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[4])!!
    // Index 5 is read inline as the last argument.
    return AppeasementQuery.RedeemedBanner(companionReadString, companionReadString1, companionReadString2, companionReadString3, companionReadString4, reader.readString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[5])!!)
  }
}
