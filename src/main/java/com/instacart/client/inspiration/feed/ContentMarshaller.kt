/*
 * Writes one feed content entry: six scalar fields first, then the nested view section and details
 * objects, each through its own marshaller. The indexes 0 to 7 must stay aligned with
 * Content.RESPONSE_FIELDS.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.Content

public class ContentMarshaller(
  public val content: Content
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Content.RESPONSE_FIELDS[0], content.__typename)
    writer.writeInt(Content.RESPONSE_FIELDS[1], content.elementRank)
    writer.writeDouble(Content.RESPONSE_FIELDS[2], content.elementScore)
    writer.writeCustom(Content.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, content.id)
    // type is written as its rawValue string, so the enum-like value goes out in its wire form
    // rather than as its Kotlin name.
    writer.writeString(Content.RESPONSE_FIELDS[4], content.type.rawValue)
    writer.writeCustom(Content.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, content.sourceId)
    val f_viewSection = Content.RESPONSE_FIELDS[6]
    val v_viewSection = content.viewSection
    // viewSection and details are marshalled without a null check, so both are always passed to
    // writeObject with a marshaller.
    writer.writeObject(f_viewSection, v_viewSection.marshaller())
    val f_details = Content.RESPONSE_FIELDS[7]
    val v_details = content.details
    writer.writeObject(f_details, v_details.marshaller())
  }
}
