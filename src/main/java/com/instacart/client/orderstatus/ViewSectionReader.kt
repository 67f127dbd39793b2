/*
 * Parses the view section: __typename is required and throws when missing, while statusEtaString
 * may be null.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the view section object of an order delivery. */
internal object ViewSectionReader : Function1<ResponseReader, ShopperLocationQuery.ViewSection> {
    override fun invoke(responseReader: ResponseReader): ShopperLocationQuery.ViewSection = with(responseReader) {
        val fields = ShopperLocationQuery.ViewSection.RESPONSE_FIELDS
        val __typename = readString(fields[0])!!
        // There is no !! here, so a missing ETA stays null.
        val statusEtaString = readString(fields[1])
        ShopperLocationQuery.ViewSection(__typename, statusEtaString)
    }
}
