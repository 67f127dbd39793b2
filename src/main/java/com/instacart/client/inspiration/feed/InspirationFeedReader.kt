/*
 * Reads one feed page into InspirationFeed: typename, session id, content list, count, optional
 * error message and view section. Content items go through ContentListItemReader and the view
 * section through ViewSection1Reader.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.inspiration.feed.InspirationFeedQuery.Content
import com.instacart.client.inspiration.feed.InspirationFeedQuery.InspirationFeed
import com.instacart.client.inspiration.feed.InspirationFeedQuery.ViewSection1

/**
 * Reads one feed page. The content list must be present.
 */
internal object InspirationFeedReader : (ResponseReader) -> InspirationFeed {
  override fun invoke(reader: ResponseReader): InspirationFeed = with(reader) {
    val __typename = readString(InspirationFeed.RESPONSE_FIELDS[0])!!
    // The session id is a required custom type read as String; a null throws through !!.
    val sessionId = readCustomType<String>(InspirationFeed.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    // Each list element is decoded by ContentListItemReader, while !! applies only to the list
    // itself.
    val content = readList<Content>(InspirationFeed.RESPONSE_FIELDS[2], ContentListItemReader)!!
    // contentCount is read on its own, and nothing here compares it to content.size, so the two
    // values can differ.
    val contentCount = readInt(InspirationFeed.RESPONSE_FIELDS[3])!!
    // The error message is optional. A null value is left for callers to interpret.
    val contentErrorMessage = readString(InspirationFeed.RESPONSE_FIELDS[4])
    // The view section is required: readObject delegates to ViewSection1Reader, and the trailing
    // !! throws if the object is absent.
    val viewSection = readObject<ViewSection1>(InspirationFeed.RESPONSE_FIELDS[5]) { reader ->
      ViewSection1Reader(reader)
    }!!
    InspirationFeed(
      __typename = __typename,
      sessionId = sessionId,
      content = content,
      contentCount = contentCount,
      contentErrorMessage = contentErrorMessage,
      viewSection = viewSection
    )
  }
}
