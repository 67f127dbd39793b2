/*
 * Builds a ViewSection6 from an Apollo ResponseReader. Each field is read by its index in
 * RESPONSE_FIELDS and passed by position to the constructor, so the reads and the constructor
 * arguments must stay in the same order. The nested image is parsed by MobileBannerImageReader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object AsAdsImageBannerViewSectionReader : (ResponseReader) -> SearchQuery.ViewSection6 {
  public override fun invoke(reader: ResponseReader): SearchQuery.ViewSection6 {
    val RESPONSE_FIELDS = SearchQuery.ViewSection6.RESPONSE_FIELDS
    // The type name, id and actions are required, and a missing value throws through !!. The other
    // fields are left null when absent.
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    // The id is a custom scalar, so its field must be cast to CustomTypeField before
    // readCustomType can read it.
    val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val title = reader.readString(RESPONSE_FIELDS[2])
    val subtitle = reader.readString(RESPONSE_FIELDS[3])
    val description = reader.readString(RESPONSE_FIELDS[4])
    val callToAction = reader.readString(RESPONSE_FIELDS[5])
    val image = reader.readObject<SearchQuery.MobileBannerImage>(RESPONSE_FIELDS[6]) { reader ->
      MobileBannerImageReader(reader)
    }
    val actions =
        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
    val loggingTrackable = reader.readString(RESPONSE_FIELDS[8])
    val eventsMetadata = reader.readString(RESPONSE_FIELDS[9])
    val analyticsMetadata = reader.readString(RESPONSE_FIELDS[10])
    return SearchQuery.ViewSection6(__typename, id, title, subtitle, description, callToAction, image,
        actions, loggingTrackable, eventsMetadata, analyticsMetadata)
  }
}
