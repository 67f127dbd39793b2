/*
 * Builds a ViewSection7 from an Apollo ResponseReader. Each field is read by its index in
 * RESPONSE_FIELDS and passed by position to the constructor, so the reads and the constructor
 * arguments must stay in the same order. The hero and logo images are parsed as nested objects by
 * their own readers.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object AsAdsPromotedAisleViewSectionReader : (ResponseReader) -> SearchQuery.ViewSection7 {
  public override fun invoke(reader: ResponseReader): SearchQuery.ViewSection7 {
    val RESPONSE_FIELDS = SearchQuery.ViewSection7.RESPONSE_FIELDS
    // The type name, id, title, both images and actions are required, and each throws through !!
    // when absent. The remaining strings may be null.
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    val id = reader.readString(RESPONSE_FIELDS[1])!!
    val title = reader.readString(RESPONSE_FIELDS[2])!!
    val heroImage = reader.readObject<SearchQuery.HeroImage>(RESPONSE_FIELDS[3]) { reader ->
      HeroImageReader(reader)
    }!!
    val logoImage = reader.readObject<SearchQuery.LogoImage>(RESPONSE_FIELDS[4]) { reader ->
      LogoImageReader(reader)
    }!!
    // The actions arrive as a custom scalar typed as ICGraphQLMapWrapper, so the field is cast to
    // CustomTypeField to read it.
    val actions =
        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
    val subtitle = reader.readString(RESPONSE_FIELDS[6])
    val description = reader.readString(RESPONSE_FIELDS[7])
    val loggingTrackable = reader.readString(RESPONSE_FIELDS[8])
    val eventsMetadata = reader.readString(RESPONSE_FIELDS[9])
    val analyticsMetadata = reader.readString(RESPONSE_FIELDS[10])
    val analyticsMsg = reader.readString(RESPONSE_FIELDS[11])
    return SearchQuery.ViewSection7(__typename, id, title, heroImage, logoImage, actions, subtitle,
        description, loggingTrackable, eventsMetadata, analyticsMetadata, analyticsMsg)
  }
}
