/*
 * Parses the subscription collection's view section into ViewSection1: a required type name plus a
 * profile menu object read by ViewSection1ProfileMenuReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressUserSubscriptionCollectionViewSectionReader : Function1<ResponseReader,
    GetNavDrawerLayoutQuery.ViewSection1> {
  public override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ViewSection1 {
      val __typename = reader.readString(GetNavDrawerLayoutQuery.ViewSection1.RESPONSE_FIELDS.get(0))!!
      // Unlike __typename, the readObject result for the profile menu goes to the constructor
      // without a !! check.
      return GetNavDrawerLayoutQuery.ViewSection1(__typename,
          reader.readObject(GetNavDrawerLayoutQuery.ViewSection1.RESPONSE_FIELDS.get(1)) {
          ViewSection1ProfileMenuReader(it) })
  }
}
