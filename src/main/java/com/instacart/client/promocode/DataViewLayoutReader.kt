/*
 * Reads the view layout as its type name and the required credits-and-promos object, built by the
 * reader-taking constructor of PromotionsInfoQuery.CreditsAndPromos.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : Function1<ResponseReader, PromotionsInfoQuery.ViewLayout?> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.ViewLayout = reader.run {
    // Both fields are forced with !!, so a missing one throws NullPointerException.
    PromotionsInfoQuery.ViewLayout(__typename = readString(PromotionsInfoQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
    creditsAndPromos = readObject<PromotionsInfoQuery.CreditsAndPromos>(PromotionsInfoQuery.ViewLayout.RESPONSE_FIELDS[1])
    {
      reader ->
      PromotionsInfoQuery.CreditsAndPromos(reader)
    }!!)
  }
}
