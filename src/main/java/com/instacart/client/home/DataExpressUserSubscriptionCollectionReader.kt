/*
 * Parses an ExpressUserSubscriptionCollection from an Apollo ResponseReader by reading its
 * __typename string and then handing the nested viewSection object to
 * ExpressUserSubscriptionCollectionViewSectionReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataExpressUserSubscriptionCollectionReader : (ResponseReader) -> HomeLayoutQuery.ExpressUserSubscriptionCollection {
        override fun invoke(reader: ResponseReader): HomeLayoutQuery.ExpressUserSubscriptionCollection = reader.run {
    // Both values are asserted non-null with !!, so a null __typename or viewSection throws a
    // NullPointerException instead of producing a partial object.
    HomeLayoutQuery.ExpressUserSubscriptionCollection(
      __typename = readString(HomeLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS[0])!!, 
      viewSection = readObject<HomeLayoutQuery.ViewSection>(HomeLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS[1]) { reader ->
        ExpressUserSubscriptionCollectionViewSectionReader.invoke(reader)
      }!!
    )
  }
}
