/*
 * Reads the credits block as type name, subtitle and title, each at a fixed RESPONSE_FIELDS index
 * and each required, so a null value throws NullPointerException through !!.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreditsAndPromosCreditsReader :
    Function1<ResponseReader, PromotionsInfoQuery.Credits> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.Credits = reader.run {
    PromotionsInfoQuery.Credits(__typename = readString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[0])!!,
    subtitleString = readString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[1])!!,
    titleString = readString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[2])!!)
  }
}
