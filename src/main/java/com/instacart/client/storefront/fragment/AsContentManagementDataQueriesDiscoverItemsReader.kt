/*
 * Parses one AsContentManagementDataQueriesDiscoverItems from a ResponseReader by reading
 * RESPONSE_FIELDS entries 0 and 1 as strings, with the second mapped onto a DiscoveryDiscoverType.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.DiscoveryDiscoverType

internal object AsContentManagementDataQueriesDiscoverItemsReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems {
        // A null in either string throws at its !!, but a raw value that matches no constant's
        // rawValue becomes UNKNOWN__ instead of an error.
        return StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems.RESPONSE_FIELDS[0])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesDiscoverItems.RESPONSE_FIELDS[1])!!.let { DiscoveryDiscoverType.values().firstOrNull { type -> type.rawValue == it } ?: DiscoveryDiscoverType.UNKNOWN__ })
    }
}
