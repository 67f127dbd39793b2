/*
 * Parses the placements object of a search response into SearchPlacements. Each nested object is
 * handed to its own reader through a readObject callback, and the arguments match RESPONSE_FIELDS
 * by index.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.search.SearchQuery.HeroBanner
import com.instacart.client.search.SearchQuery.QueryRefinements
import com.instacart.client.search.SearchQuery.SearchGridDisplayCreativePlacement
import com.instacart.client.search.SearchQuery.SearchPlacements
import com.instacart.client.search.SearchQuery.SearchPlacements.Companion.RESPONSE_FIELDS
import com.instacart.client.search.SearchQuery.ViewSection5

internal object SearchPlacementsReader : Function1<ResponseReader, SearchQuery.SearchPlacements> {
  /**
   * Only __typename and viewSection are forced with !!, so they throw when absent.
   * queryRefinements, heroBanner and the placements list may be null.
   */
  override fun invoke(reader: ResponseReader): SearchQuery.SearchPlacements {
    // A missing placements list stays null, but a null element inside a present list throws in map
    // { it!! }. For example, [a, null] fails, [] gives an empty list, and an absent field gives
    // null.
    return SearchPlacements(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        queryRefinements = reader.readObject<QueryRefinements>(RESPONSE_FIELDS[1]) { reader ->
          QueryRefinementsReader(reader)
        },
        heroBanner = reader.readObject<HeroBanner>(RESPONSE_FIELDS[2]) { reader ->
          HeroBannerReader(reader)
        },
        viewSection = reader.readObject<ViewSection5>(RESPONSE_FIELDS[3]) { reader ->
          SearchPlacementsViewSectionReader(reader)
        }!!,
        searchGridDisplayCreativePlacements = reader.readList<SearchGridDisplayCreativePlacement>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<SearchGridDisplayCreativePlacement> { reader ->
            SearchGridCreativePlacementReader(reader)
          }
        }?.map { it!! }
    )
  }
}
