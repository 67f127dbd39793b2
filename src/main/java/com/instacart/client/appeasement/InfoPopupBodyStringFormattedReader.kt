/*
 * Parses a BodyStringFormatted from a ResponseReader: __typename, then a list of Section objects,
 * each built from three string fields read by position.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader

public object InfoPopupBodyStringFormattedReader : Function1<ResponseReader, AppeasementQuery.BodyStringFormatted> {
  public override fun invoke(reader: ResponseReader): AppeasementQuery.BodyStringFormatted =
      AppeasementQuery.BodyStringFormatted(__typename =  reader.readString(AppeasementQuery.BodyStringFormatted.RESPONSE_FIELDS[0])!!,
      sections = reader.readList<AppeasementQuery.Section>(AppeasementQuery.BodyStringFormatted.RESPONSE_FIELDS[1]) {
          // Only a Section's second string may be null; a missing first or third string throws.
          it.readObject<AppeasementQuery.Section> { reader ->
            AppeasementQuery.Section(
              reader.readString(AppeasementQuery.Section.RESPONSE_FIELDS[0])!!,
              reader.readString(AppeasementQuery.Section.RESPONSE_FIELDS[1]),
              reader.readString(AppeasementQuery.Section.RESPONSE_FIELDS[2])!!
            )
          }
        }!!
        .map {
          // Turns the read List<Section?> into List<Section> and fails on the first null entry.
          it!!
        }
      )
}
