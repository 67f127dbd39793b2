package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection3OrderChangesReader : Function1<ResponseReader, OrderChangesQuery.OrderChanges1> {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderChanges1 {
    // Arguments are positional and follow RESPONSE_FIELDS order; fields with !! are required and
    // throw on null, while indices 5, 6, 7, 10, 11 and 12 may be null.
    return OrderChangesQuery.OrderChanges1(reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[0])!!,
        reader.readObject<OrderChangesQuery.ChatEntryStringFormatted>(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[1],
                ChatEntryStringFormattedReader)!!,
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[2])!!,
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[3])!!,
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[4])!!,
        reader.readObject<OrderChangesQuery.StatusBannerImage>(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[5],
                ChangeDetailsBannerErrorImageReader),
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[6]),
        reader.readObject<OrderChangesQuery.StatusBannerStringFormatted>(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[7],
                ChangeDetailsBannerErrorStringFormattedReader),
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[8])!!,
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[9])!!,
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[10]),
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[11]),
        reader.readString(OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS[12]))
  }
}
