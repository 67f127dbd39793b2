/*
 * Reads the promos block the same way as the credits block: type name, subtitle and title by
 * index, all required, with any null throwing NullPointerException through !!.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreditsAndPromosPromosReader : Function1<ResponseReader, PromotionsInfoQuery.Promos>
    {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.Promos = reader.run {
    PromotionsInfoQuery.Promos(__typename = readString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[0])!!,
    subtitleString = readString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[1])!!,
    titleString = readString(PromotionsInfoQuery.Promos.RESPONSE_FIELDS[2])!!)
  }
}
