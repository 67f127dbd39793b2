/*
 * Parses a redeemable banner from the response reader. It reads indices 0 to 8 in order, and the
 * nested icon image is delegated to IconImageReader. The resulting values are passed positionally
 * to the constructor.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedeemableBannerReader : Function1<ResponseReader, AppeasementQuery.RedeemableBanner> {
  override fun invoke(reader: ResponseReader): AppeasementQuery.RedeemableBanner {
    val companionField = AppeasementQuery.RedeemableBanner.Companion
    val companionReadString = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[0])!!
    val companionReadString1 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[1])!!
    // Fields 2, 4 and 5 are read without !!, so only these may be null; a missing value at any
    // other index throws.
    val companionReadString2 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[2])
    val companionReadString3 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[3])!!
    val companionReadString4 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[4])
    val companionReadString5 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[5])
    val companionReadString6 = reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[6])!!
    // The icon object is parsed by IconImageReader, and the !! makes its absence an error.
    val companionReadObject = reader.readObject<AppeasementQuery.IconImage>(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[7], IconImageReader)!!
    // Index 8 is read inline as the final constructor argument.
    return AppeasementQuery.RedeemableBanner(companionReadString, companionReadString1, companionReadString2, companionReadString3, companionReadString4, companionReadString5, companionReadString6, companionReadObject, reader.readString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[8])!!)
  }
}
