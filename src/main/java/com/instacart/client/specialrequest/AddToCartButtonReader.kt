/*
 * Builds an AddToCartButton from a GraphQL response by reading two string fields in
 * RESPONSE_FIELDS order, 0 then 1; a null in either field throws through the !! assertion.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object AddToCartButtonReader : Function1<ResponseReader, SpecialRequestLayoutQuery.AddToCartButton> {
    override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.AddToCartButton {
        return SpecialRequestLayoutQuery.AddToCartButton(
            reader.readString(SpecialRequestLayoutQuery.AddToCartButton.RESPONSE_FIELDS[0])!!,
            reader.readString(SpecialRequestLayoutQuery.AddToCartButton.RESPONSE_FIELDS[1])!!
        )
    }
}
