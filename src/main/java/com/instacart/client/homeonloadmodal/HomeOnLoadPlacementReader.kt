/*
 * Builds a HomeOnLoadPlacement from a ResponseReader. __typename is read as a required string with
 * !!, and the type condition on the fragment entry decides whether
 * asContentManagementSheetsRetailerIntro is read or left null.
 */
package com.instacart.client.homeonloadmodal

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeOnLoadPlacementReader :
    (ResponseReader) -> HomeOnLoadPlacementQuery.HomeOnLoadPlacement {
  override fun invoke(responseReader: ResponseReader): HomeOnLoadPlacementQuery.HomeOnLoadPlacement {
    return HomeOnLoadPlacementQuery.HomeOnLoadPlacement(
      __typename = responseReader.readString(HomeOnLoadPlacementQuery.HomeOnLoadPlacement.RESPONSE_FIELDS[0])!!,
      asContentManagementSheetsRetailerIntro = responseReader.readFragment(HomeOnLoadPlacementQuery.HomeOnLoadPlacement.RESPONSE_FIELDS[1],
          object : ResponseReader.ObjectReader<HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro> {
        // Adapts the callable AsContentManagementSheetsRetailerIntroReader object to the
        // ObjectReader interface that readFragment expects, handing it the same reader.
        override fun read(reader: ResponseReader): HomeOnLoadPlacementQuery.AsContentManagementSheetsRetailerIntro =
            AsContentManagementSheetsRetailerIntroReader(reader)
      })
    )
  }
}
