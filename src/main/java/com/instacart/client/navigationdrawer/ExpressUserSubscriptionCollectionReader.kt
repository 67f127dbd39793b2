/*
 * Builds a subscription collection from a response reader. It reads the type name, then the nested
 * view section through ExpressUserSubscriptionCollectionViewSectionReader; both are required, so a
 * null from either read throws before the object is constructed.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection1

internal object ExpressUserSubscriptionCollectionReader : Function1<ResponseReader, ExpressUserSubscriptionCollection> {
  override operator fun invoke(reader: ResponseReader): ExpressUserSubscriptionCollection {
    return ExpressUserSubscriptionCollection(
        __typename = reader.readString(ExpressUserSubscriptionCollection.RESPONSE_FIELDS[0])!!,
        viewSection = reader.readObject<ViewSection1>(ExpressUserSubscriptionCollection.RESPONSE_FIELDS[1], ExpressUserSubscriptionCollectionViewSectionReader)!!
    )
  }
}
