/*
 * Parses a ViewSection from two required strings, __typename and then lineOneString, both read by
 * index; a null in either fails its !! assertion.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CurrentLocationQuery.ViewSection

internal object AddressViewSectionReader : (ResponseReader) -> ViewSection {
  override fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(readString(ViewSection.RESPONSE_FIELDS[0])!!, readString(ViewSection.RESPONSE_FIELDS[1])!!)
      }
}
