/*
 * Builds a StorefrontPlacementsQuery.Items from a ResponseReader by reading its typename and an
 * ItemCardLayout fragment through ItemCardLayoutReader.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ItemCardLayout

object ViewLayoutItemsReader: (ResponseReader) -> StorefrontPlacementsQuery.Items {
    override fun invoke(reader: ResponseReader): StorefrontPlacementsQuery.Items {
        // Both reads are asserted non-null with !!, so a missing typename or fragment throws
        // NullPointerException instead of returning an Items.
        return StorefrontPlacementsQuery.Items(
                __typename = reader.readString(StorefrontPlacementsQuery.Items.RESPONSE_FIELDS.get(0))!!,
                fragments = StorefrontPlacementsQuery.Items.Fragments(
                        reader.readFragment<ItemCardLayout>(StorefrontPlacementsQuery.Items.Fragments.RESPONSE_FIELDS.get(
                                0), ItemCardLayoutReader)!!
                )
        )
    }
}
