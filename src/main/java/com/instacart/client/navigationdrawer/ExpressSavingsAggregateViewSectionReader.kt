/*
 * Parses the savings aggregate view section into ViewSection2: a type name, a list of card items
 * and a list of banner items, read in field order 0, 1, 2.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressSavingsAggregateViewSectionReader : Function1<ResponseReader,
    GetNavDrawerLayoutQuery.ViewSection2> {
  public override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ViewSection2 {
      val __typename = reader.readString(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS.get(0))!!
      // Both lists are required, and so is every element: !! on the list and it!! in map throw if
      // either the list or any single item comes back null.
      return GetNavDrawerLayoutQuery.ViewSection2(__typename,
          reader.readList(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS.get(1),
          CardListItemReader)!!.map { it!! },
          reader.readList(GetNavDrawerLayoutQuery.ViewSection2.RESPONSE_FIELDS.get(2),
          BannerListItemReader)!!.map { it!! })
  }
}
