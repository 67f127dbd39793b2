/*
 * Parses an OrderDelivery by position from a ResponseReader: a required string, a required
 * ViewSection and a required list of DeliveryAppeasement entries. Each entry is built inline from
 * its __typename and a ViewSection1, which ViewSection1.invoke parses.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader

public object OrderDeliveryReader : Function1<ResponseReader, AppeasementQuery.OrderDelivery> {
  public override fun invoke(reader: ResponseReader): AppeasementQuery.OrderDelivery =
      AppeasementQuery.OrderDelivery(reader.readString(AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[0])!!,
      reader.readObject<AppeasementQuery.ViewSection>(AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[1]) { reader -> AppeasementQuery.ViewSection.invoke(reader) }!!,
      reader.readList<AppeasementQuery.DeliveryAppeasement>(AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[2]) {
          it.readObject<AppeasementQuery.DeliveryAppeasement> { reader ->
            AppeasementQuery.DeliveryAppeasement(
              __typename= reader.readString(AppeasementQuery.DeliveryAppeasement.RESPONSE_FIELDS[0])!!,
              viewSection= reader.readObject<AppeasementQuery.ViewSection1>(AppeasementQuery.DeliveryAppeasement.RESPONSE_FIELDS[1])
                {  AppeasementQuery.ViewSection1.invoke(it)  }!!
            )
          }
        }!!
        .map {
          // A null entry in the appeasement list throws here, so the result holds only non-null
          // DeliveryAppeasement values.
          it!!
        }
      )
}
