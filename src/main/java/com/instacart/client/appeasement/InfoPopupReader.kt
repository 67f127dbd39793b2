/*
 * Parses an info popup from the response reader. Its six fields are read in RESPONSE_FIELDS order,
 * and the two nested objects are delegated to their dedicated readers.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader

internal object InfoPopupReader : Function1<ResponseReader, AppeasementQuery.InfoPopup> {
  override fun invoke(reader: ResponseReader): AppeasementQuery.InfoPopup {
    val companionField = AppeasementQuery.InfoPopup.Companion
    val companionReadString = reader.readString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[0])!!
    val companionReadObject = reader.readObject<AppeasementQuery.BodyStringFormatted>(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[1], InfoPopupBodyStringFormattedReader)!!
    val companionReadString1 = reader.readString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[2])!!
    // Field 3 is the only field read without !!, so it is the only one that may be null; every
    // other missing value throws.
    val companionReadString2 = reader.readString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[3])
    val companionReadObject1 = reader.readObject<AppeasementQuery.TitleImage>(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[4], InfoPopupTitleImageReader)!!
    // Field 5 is read inline as the last argument, so the reads run from index 0 to 5 in
    // constructor order.
    return AppeasementQuery.InfoPopup(companionReadString, companionReadObject, companionReadString1, companionReadString2, companionReadObject1, reader.readString(AppeasementQuery.InfoPopup.RESPONSE_FIELDS[5])!!)
  }
}
