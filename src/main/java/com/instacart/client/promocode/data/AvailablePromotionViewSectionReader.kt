/*
 * Parses the 24-field view section of one promotion. It reads each field by position from
 * ViewSection1.RESPONSE_FIELDS and passes the values to the constructor in that same order. The
 * four nested objects at indexes 20 to 23 are read by their own readers.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object AvailablePromotionViewSectionReader : Function1<ResponseReader, AvailablePromotionsServiceQuery.ViewSection1> {
  override operator fun invoke(reader: ResponseReader): AvailablePromotionsServiceQuery.ViewSection1 {
    val __responseFields = AvailablePromotionsServiceQuery.ViewSection1.RESPONSE_FIELDS
    // Arguments are positional, so their order must match both RESPONSE_FIELDS and the constructor
    // parameters. Swapping two string reads would still compile but would assign the wrong values.
    return AvailablePromotionsServiceQuery.ViewSection1(
      reader.readString(__responseFields[0])!!,
      reader.readCustomType<String>(__responseFields[1] as ResponseField.CustomTypeField)!!,
      reader.readString(__responseFields[2])!!,
      reader.readString(__responseFields[3]),
      reader.readString(__responseFields[4])!!,
      reader.readString(__responseFields[5])!!,
      reader.readString(__responseFields[6])!!,
      reader.readString(__responseFields[7])!!,
      reader.readString(__responseFields[8]),
      reader.readString(__responseFields[9]),
      reader.readString(__responseFields[10]),
      reader.readString(__responseFields[11])!!,
      reader.readString(__responseFields[12])!!,
      reader.readString(__responseFields[13])!!,
      reader.readString(__responseFields[14]),
      reader.readString(__responseFields[15])!!,
      reader.readString(__responseFields[16])!!,
      reader.readString(__responseFields[17])!!,
      reader.readString(__responseFields[18])!!,
      reader.readString(__responseFields[19]),
      reader.readObject<AvailablePromotionsServiceQuery.TermStringFormatted>(__responseFields[20]) { reader ->
        ViewSection1TermStringFormattedReader.invoke(reader)
      }!!,
      reader.readObject<AvailablePromotionsServiceQuery.ExclusiveOrdersFromStringFormatted>(__responseFields[21]) { reader ->
        ViewSection1ExclusiveOrdersFromStringFormattedReader.invoke(reader)
      },
      reader.readObject<AvailablePromotionsServiceQuery.LogoImage>(__responseFields[22]) { reader ->
        ViewSection1LogoImageReader.invoke(reader)
      }!!,
      reader.readObject<AvailablePromotionsServiceQuery.DetailClickTrackingEvent>(__responseFields[23]) { reader ->
        ViewSection1DetailClickTrackingEventReader.invoke(reader)
      }
    )
  }
}
