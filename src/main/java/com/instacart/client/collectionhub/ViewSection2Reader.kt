/*
 * Reads a ViewSection2 from a response, where title, description and button text are required and
 * subtitle and image are optional.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.GetCollectionHubQuery.ViewSection2

object ViewSection2Reader : Function1<ResponseReader, ViewSection2> {
  override fun invoke(reader: ResponseReader): ViewSection2 {
    val __typename = reader.readString(ViewSection2.RESPONSE_FIELDS[0])!!
    val title = reader.readString(ViewSection2.RESPONSE_FIELDS[1])!!
    val subtitle = reader.readString(ViewSection2.RESPONSE_FIELDS[2])
    val description = reader.readString(ViewSection2.RESPONSE_FIELDS[3])!!
    val buttonText = reader.readString(ViewSection2.RESPONSE_FIELDS[4])!!
    // When the image object is present, OverviewTabIllustrationImageReader parses it; an absent
    // image stays null because no assertion is applied.
    val image = reader.readObject(ViewSection2.RESPONSE_FIELDS[5]) { reader -> OverviewTabIllustrationImageReader.invoke(reader) }
    return ViewSection2(__typename, title, subtitle, description, buttonText, image)
  }
}
