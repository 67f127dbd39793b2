/*
 * Parses an express savings aggregate from a response reader. The type name and the nested view
 * section are both mandatory, each guarded by !!, and the section's fields are read by
 * ExpressSavingsAggregateViewSectionReader before the aggregate is built.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressSavingsAggregate
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection2

internal object ExpressSavingsAggregateReader : Function1<ResponseReader, ExpressSavingsAggregate> {
  override operator fun invoke(reader: ResponseReader): ExpressSavingsAggregate {
    return ExpressSavingsAggregate(
        __typename = reader.readString(ExpressSavingsAggregate.RESPONSE_FIELDS[0])!!,
        viewSection = reader.readObject<ViewSection2>(ExpressSavingsAggregate.RESPONSE_FIELDS[1], ExpressSavingsAggregateViewSectionReader)!!
    )
  }
}
