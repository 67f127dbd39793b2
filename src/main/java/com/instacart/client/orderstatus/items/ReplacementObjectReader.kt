/*
 * Parses a Replacement from a response object: it reads the typename, then reads the ItemChange
 * fragment with ItemChange's own parser and wraps it in Fragments. A missing typename or fragment
 * throws NullPointerException through !!.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.Replacement
import com.instacart.client.orderstatus.items.fragment.ItemChange

object ReplacementObjectReader : (ResponseReader) -> Replacement {
    override fun invoke(objectReader: ResponseReader): Replacement {
        return Replacement(
            __typename = objectReader.readString(Replacement.RESPONSE_FIELDS[0])!!,
            fragments = Replacement.Fragments(itemChange = objectReader.readFragment<ItemChange>(Replacement.Fragments.RESPONSE_FIELDS[0]) { ItemChange(it) }!!)
        )
    }
}
