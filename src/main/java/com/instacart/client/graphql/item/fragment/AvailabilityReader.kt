package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fields marked !! are required: a null __typename, available or viewSection throws a
 * NullPointerException instead of building a partial Availability. The warning icon and both
 * strings of ViewSection1 may be null.
 */
internal object AvailabilityReader : (ResponseReader) -> ItemData.Availability {
  override fun invoke(reader: ResponseReader): ItemData.Availability {
    return ItemData.Availability(
      __typename = reader.readString(ItemData.Availability.RESPONSE_FIELDS[0])!!,
      available = reader.readBoolean(ItemData.Availability.RESPONSE_FIELDS[1])!!,
      viewSection = reader.readObject(ItemData.Availability.RESPONSE_FIELDS[2]) { reader ->
        ItemData.ViewSection1(
          __typename = reader.readString(ItemData.ViewSection1.RESPONSE_FIELDS[0])!!,
          warningIconImage = reader.readObject(ItemData.ViewSection1.RESPONSE_FIELDS[1]) { reader ->
            ViewSection1WarningIconImageReader.invoke(reader)
          },
          outOfStockCtaString = reader.readString(ItemData.ViewSection1.RESPONSE_FIELDS[2]),
          stockLevelLabelString = reader.readString(ItemData.ViewSection1.RESPONSE_FIELDS[3])
        )
      }!!
    )
  }
}
