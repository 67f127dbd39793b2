/*
 * Parses a SearchQuery.Placement as a required typename plus two ad fragments, delegated to
 * AsAdsImageBannerReader and AsAdsPromotedAisleReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchGridCreativePlacementPlacementReader : (ResponseReader) -> SearchQuery.Placement {
     /**
      * Neither fragment result is asserted, so a placement may carry either fragment, both or
      * neither.
      */
     override fun invoke(reader: ResponseReader): SearchQuery.Placement  = 
        SearchQuery.Placement(
            reader.readString(SearchQuery.Placement.RESPONSE_FIELDS[0])!!, 
            reader.readFragment(SearchQuery.Placement.RESPONSE_FIELDS[1], AsAdsImageBannerReader), 
            reader.readFragment(SearchQuery.Placement.RESPONSE_FIELDS[2], AsAdsPromotedAisleReader)
        )
     
}
