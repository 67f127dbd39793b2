/*
 * Reads the typename, then tries each details variant through readFragment, delegating to the
 * recipe and short-video readers. The two variant results keep their nullable type, with no !!, so
 * Details accepts either, both or neither.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationRecipeDetails
import com.instacart.client.inspiration.feed.InspirationFeedQuery.AsInspirationInspirationShortDetails
import com.instacart.client.inspiration.feed.InspirationFeedQuery.Details

internal object DetailsReader : (ResponseReader) -> Details {
  override fun invoke(reader: ResponseReader): Details = with(reader) {
    // Only the typename is required here; a null throws through !!.
    val __typename = readString(Details.RESPONSE_FIELDS[0])!!
    // The inner lambda parameter shadows the outer reader, so each variant reader works on the
    // fragment reader that readFragment supplies.
    val asInspirationInspirationRecipeDetails = readFragment<AsInspirationInspirationRecipeDetails>(Details.RESPONSE_FIELDS[1]) { reader ->
      AsInspirationInspirationRecipeDetailsReader(reader)
    }
    val asInspirationInspirationShortDetails = readFragment<AsInspirationInspirationShortDetails>(Details.RESPONSE_FIELDS[2]) { reader ->
      AsInspirationInspirationShortDetailsReader(reader)
    }
    Details(
      __typename = __typename,
      asInspirationInspirationRecipeDetails = asInspirationInspirationRecipeDetails,
      asInspirationInspirationShortDetails = asInspirationInspirationShortDetails
    )
  }
}
